/*
 * Defines the number of x divisions, 1 to 50 with default 10, whose visibility follows the
 * configured detail level through DisplayParameterDetailLevelProvider; RangeProperty also writes
 * it.
 */
package de.dalroTra.measure.xyMeter.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class XDivisions extends IntProperty4Measure {
    
    public XDivisions(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected IntParameter createParameter() {
        IntParameter p = new IntParameter("x", 10, new DynamicMinMaxIncr(1., 50., 1.)).baseUnit("Div");
        p.detailLevel(new DisplayParameterDetailLevelProvider());
        return p;
    }
}
