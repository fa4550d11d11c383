/*
 * Integer down-sampling factor shown at detail level 2 with a default of 1.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.ExplicitMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class DownSampling extends IntProperty4Measure {
    public DownSampling(Parameters parameters) {
        super(parameters);
    }

    @Override
    protected IntParameter createParameter() {
        // The allowed factors come from an explicit list of ten values from 1 to 1000, not from a
        // min/max/increment range.
        IntParameter parameter = new IntParameter("Down sampling", 1, new ExplicitMinMaxIncr( 1,2,4, 10, 20,40,100, 200,400,1000 ) );
        parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
        return parameter;
    }
}
