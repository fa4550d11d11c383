/*
 * Defines the "TIME / DIV" property in seconds per division, default 0.0, with an
 * oscilloscope-style slider from 1e-11 to 10 s; XYMeterParameters returns it from getAmplPerDiv,
 * so its unit drives the x-axis label.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class XDivScope extends DoubleProperty4Measure {
  
    public XDivScope(Parameters parameters) {
        super(parameters);
    }
    
    @Override
    protected DoubleParameter createParameter() {
    	DoubleParameter xDiv = new IntDoubleParameter("TIME / DIV", "s", 0.0);
        xDiv.slide(new MinMaxIncrOsci(1.e-11, 10.));
        return xDiv;
    }
}
