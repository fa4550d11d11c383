package de.dalroTra.property.system;

import de.dalroTra.core.util.Math2;

public class DoubleAttenuationProperty extends DoubleProperty {

	/**
	 * Negates the stored attenuation before Math2.getAmplitude turns it into a linear factor.
	 */
	public double linearAmplitudeFactor() {
		return Math2.getAmplitude(-value());
	}
}
