/*
 * Defines a "y-axis shift" in seconds, default 0, slider from 0 to 10 s in 1 ns steps at
 * DETAIL_LEVEL2, rescalable to the time per division.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class YAxisShift extends DoubleProperty4Measure {

    public YAxisShift(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter yAxisShift = new DoubleParameter("y-axis shift", "s", 0., new DynamicMinMaxIncr(0., 10., 1.e-9));
        yAxisShift.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
        return yAxisShift;
    }

    public void initDelay(double timeDivd) {
        // Same scaling as XMin.initDelay: 2e-6 s per division gives 0 to 1e-4 s in 2e-7 s steps,
        // covering 50 divisions.
        getParameter().slide(new DynamicMinMaxIncr(0., 50. * timeDivd, timeDivd * 0.1));
    }     
}
