/*
 * Defines the "Offset" property in volts, default 0, slider from -5 to 5 in 0.01 steps, shown at
 * DETAIL_LEVEL1; XYMeterParameters returns it from getOffset, and OffsetHidden reuses it with a
 * hidden level.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class OffsetParameter extends DoubleProperty4Measure {
    
    public OffsetParameter(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter offset = new DoubleParameter("Offset", "V", 0., new DynamicMinMaxIncr(-5., 5., 0.01));
        offset.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        return offset;
    }    
}
