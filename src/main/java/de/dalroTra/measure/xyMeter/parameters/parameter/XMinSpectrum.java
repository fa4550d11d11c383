/*
 * Turns the delay parameter into a visible "Start Frequency" in hertz for spectrum displays,
 * default 0, with slider values from MinMaxIncrFactory.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrFactory;
import de.dalroTra.measure.Parameters;

public class XMinSpectrum extends XMin {

    public XMinSpectrum(Parameters parameters) {
        super(parameters);
    }

    protected DoubleParameter createParameter() {
        // Still inherits initDelay, which replaces these slider values with a range in units of
        // the given per-division value.
        DoubleParameter xMin = new DoubleParameter("Start Frequency", "Hz", 0., MinMaxIncrFactory.startFrequencyScrollbarValues.getScrollbarValues());
        xMin.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        return xMin;
    }
}
