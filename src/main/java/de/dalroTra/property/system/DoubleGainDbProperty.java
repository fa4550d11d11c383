package de.dalroTra.property.system;

import de.dalroTra.core.util.Math2;

public class DoubleGainDbProperty extends DoubleProperty {

	/**
	 * Passes the stored gain to Math2.getAmplitude unchanged, unlike the attenuation variant,
	 * which negates it.
	 */
	public double linearAmplitudeFactor() {
		return Math2.getAmplitude(value());
	}
}
