/*
 * Integer measure property for the upsampling factor, built as an IntParameter labelled Upsampling
 * with default 1, its bounds given by an ExplicitMinMaxIncr and shown at detail level two.
 */
package de.dalroTra.measure.scope.parameter.property;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.ExplicitMinMaxIncr;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.IntProperty4Measure;

public class UpSampling extends IntProperty4Measure {

	public UpSampling(Parameters parameters) {
		super(parameters);
	}

	@Override
	protected IntParameter createParameter() {
		IntParameter parameter=new IntParameter("Upsampling", 1,
				new ExplicitMinMaxIncr(1, 4, 10,50));
				parameter.detailLevel(ParameterDetailLevel.DETAIL_LEVEL2);
		return parameter;
	}
}
