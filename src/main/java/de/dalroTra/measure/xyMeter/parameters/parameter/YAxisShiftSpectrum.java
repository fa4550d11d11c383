/*
 * The y-axis shift for spectrum displays: same name, unit, default and slider as YAxisShift, but
 * hidden.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;

public class YAxisShiftSpectrum extends YAxisShift {

    public YAxisShiftSpectrum(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter yAxisShift = new DoubleParameter("y-axis shift", "s", 0., new DynamicMinMaxIncr(0., 10., 1.e-9));
        // HIDDEN is the only difference from the parent's DETAIL_LEVEL2.
        yAxisShift.detailLevel(ParameterDetailLevel.HIDDEN);
        return yAxisShift;
    }    
    
    public void initDelay(double timeDivd) {
        // Same formula as the parent: 50 divisions of range, tenth-of-division increments.
        getParameter().slide(new DynamicMinMaxIncr(0., 50. * timeDivd, timeDivd * 0.1));
    }   
}
