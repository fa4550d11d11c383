/*
 * Defines the "AMPL / DIV" property in volts per division, default 1.0, with an oscilloscope-style
 * slider from 1e-12 to 1e8; XYMeterParameters returns it from getDensityPerDiv.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class AmplDiv extends DoubleProperty4Measure {

    public AmplDiv(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter amplDiv = new IntDoubleParameter("AMPL / DIV", "V", 1.0);
        amplDiv.slide(new MinMaxIncrOsci(1.e-12, 1.e8));
        return amplDiv;
    }

}
