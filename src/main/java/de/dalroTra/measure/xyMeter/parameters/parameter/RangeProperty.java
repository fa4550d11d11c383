/*
 * Defines a symmetric "Range +/-" in divisions, 1 to 10 with default 1, that rewrites the y
 * minimum and both division counts when the user changes it.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class RangeProperty extends IntProperty4Measure {
    
    public RangeProperty(Parameters parameters) {
        super(parameters);
    }
   
    @Override
    protected IntParameter createParameter() {
        // The value counts divisions on each side of zero, so the full span is twice the value.
        IntParameter p = new IntParameter("Range +/-", 1, new DynamicMinMaxIncr(1., 10., 1.)).baseUnit("Div");
        p.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1); 
        return p;
    }

    @Override
    public void userChangedThisParameterProcessDependencies(Parameters p) {
        // Value 3 gives y min -3, 6 y divisions and 6 x divisions, a y range of -3..3 in which the
        // x-axis is visible.
        new YMin(params).setValue(-getValue());
        new YDivisions(params).setValue(2 * getValue());
        new XDivisions(params).setValue(2 * getValue());
    }
}
