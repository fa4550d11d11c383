/*
 * Defines the lowest y value in divisions, default -5, range -30 to 30 in steps of 1, shown at
 * DETAIL_LEVEL1; it sets the bottom of getYRange and feeds isXAxisVisible.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class YMin extends IntProperty4Measure {
    
    public YMin(Parameters parameters) {
        super(parameters);
    }
   
    @Override
    protected IntParameter createParameter() {
        IntParameter p = new IntParameter("y min", -5, new DynamicMinMaxIncr(-30., 30., 1.)).baseUnit("Div");
        p.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1); 
        return p;
    }     
}
