/*
 * An offset property identical to OffsetParameter, default 0 V and range -5 to 5 V in 0.01 V
 * steps, except that the parameter is marked HIDDEN.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;

public class OffsetHidden extends OffsetParameter {
    
    public OffsetHidden(Parameters parameters) {
        super(parameters);
    }
    
   
    @Override
    protected DoubleParameter createParameter() {
        DoubleParameter offset = new DoubleParameter("Offset", "V", 0., new DynamicMinMaxIncr(-5., 5., 0.01));
        // HIDDEN here is the only difference from the parent's DETAIL_LEVEL1.
        offset.detailLevel(ParameterDetailLevel.HIDDEN);       
        return offset;
    }    
}
