package de.dalroTra.measure.lib;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.property.measure.DoubleProperty4Measure;

/**
 * The amplitude that maps to full scale: meters that output samples divide them by this value, so
 * a sample equal to it becomes 1.0.
 */
public class MaxAmplitude extends DoubleProperty4Measure {

	public MaxAmplitude(Parameters parameters) {
		super(parameters);
	}

	@Override
	protected DoubleParameter createParameter() {
		return new DoubleParameter("Max amplitude", "V", 1.0, new MinMaxIncrOsci(1e-6, 1e6));
	}
}
