/*
 * Defines how many values form one density block; the meter sizes its buffer from it and rebuilds
 * the buffer after each full block.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class SampleSize extends DoubleProperty4Measure {

	public SampleSize(Parameters parameters) {
		super(parameters);
	}
	
	@Override
	protected DoubleParameter createParameter() {
		// The default is 10000 samples per block, shown at detail level 1 like the resolution.
		DoubleParameter parameter = new IntDoubleParameter("Sample size", "", 10000, new MinMaxIncrOsci(50,100000));
		parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
		return parameter;
	}
	
}
