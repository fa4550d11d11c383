/*
 * Resolution bandwidth in Hz, shown at detail level 1 with a default of 0.
 */
package de.dalroTra.measure.spectrum.parameters.parameter;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class ResolutionBandwidth extends DoubleProperty4Measure {

    public ResolutionBandwidth( Parameters parameters){
        super(parameters);
    }

    @Override
    protected DoubleParameter createParameter(){
        // An IntDoubleParameter is created but held as a DoubleParameter, as the base class
        // expects. Its MinMaxIncrOsci range spans 0.001 to 1e9.
        DoubleParameter parameter=  new IntDoubleParameter("Resolution Bandwidth","Hz",0, new MinMaxIncrOsci(0.001, 1e9));
        parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        return parameter;
    }
}
