/*
 * Read-only FFT length N, created with a default of 10 and a range of 1 to 1e9 in steps of 1.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class Samples extends IntProperty4Measure {

    public Samples( Parameters parameters){
        super(parameters);
    }

    @Override
    protected IntParameter createParameter(){
        // The upper bound 1e9 is passed as a double and still fits an int, whose maximum is about
        // 2.1e9.
        IntParameter samples = new IntParameter("FFT length N",  10, new DynamicMinMaxIncr(1, 1e9, 1) );
        samples.detailLevel(ParameterDetailLevel.READ_ONLY);
        return samples;
    }
}
