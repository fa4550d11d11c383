/*
 * Checks a double with chained calls, each returning the validator or throwing
 * IllegalParameterValueException carrying the name set by name(), so name() must come before the
 * checks to appear in the error.
 */
package de.dalroTra.core.util;

import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;

public class DoubleValidator {
	private double value;
	private String name;
	
	public static DoubleValidator value(double value) {
		return new DoubleValidator(value);
	}
	
	protected DoubleValidator(double value) {
		this.value = value;
	}

	public DoubleValidator name(String name) {
		this.name = name;
		return this;
	}
	
	public DoubleValidator lessThan(double bound) {
		if (value >= bound)
			throw new IllegalParameterValueException(name, "less than", value, bound);
		return this;
	}
	
	public DoubleValidator lessThanOrEqualTo(double bound) {
		if (value > bound)
			throw new IllegalParameterValueException(name, "less than or equal to", value, bound);
		return this;
	}
	
	/**
	 * Zero passes; only negative values throw.
	 */
	public DoubleValidator positive() {
		if (value < 0)
			throw new IllegalParameterValueException(name, "positive", value);
		return this;
	}
	
	public DoubleValidator validTime() {
		// Any time below 1e-90, zero included, is rejected.
		if (value < 1e-90)
			throw new IllegalParameterValueException(name, "valid time", value);
		return this;
	}
	
	public double value() {
		return value;
	}
}
