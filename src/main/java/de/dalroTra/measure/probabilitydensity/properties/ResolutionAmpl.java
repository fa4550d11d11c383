/*
 * Defines the amplitude resolution, the bin width that the density logic, plotter and
 * x-coordinates use for rounding and stepping.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

public class ResolutionAmpl extends DoubleProperty4Measure {

	public ResolutionAmpl(Parameters parameters) {
		super(parameters);
	}
	
	@Override
	protected DoubleParameter createParameter() {
		// The default is 0.005; a smaller value raises the bin count, e.g. a 10 V axis at 0.001
		// needs 10001 bins.
		DoubleParameter parameter = new IntDoubleParameter("Resolution amplitude", "v", 0.005, new MinMaxIncrOsci(0.000001,1));
		parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
		return parameter;
	}

	
}
