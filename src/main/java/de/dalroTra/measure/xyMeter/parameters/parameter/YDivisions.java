/*
 * Defines the number of y divisions, 1 to 50 with default 10, whose visibility follows the
 * configured detail level; with the default y min of -5 it gives a y range of -5..5.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class YDivisions extends IntProperty4Measure {
    
    public YDivisions(Parameters parameters) {
        super(parameters);
    }
   
    @Override
    protected IntParameter createParameter() {
        IntParameter p = new IntParameter("y", 10, new DynamicMinMaxIncr(1., 50., 1.)).baseUnit("Div");
        p.detailLevel(new DisplayParameterDetailLevelProvider()); 
        return p;
    }
}
