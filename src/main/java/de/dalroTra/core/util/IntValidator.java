/*
 * Checks an int with chained calls that return the validator or throw
 * IllegalParameterValueException with the name set by name(); value() ends the chain with the
 * checked number.
 */
package de.dalroTra.core.util;

import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;

public class IntValidator {
	private int value;
	private String name;
	
	public static IntValidator value(int value) {
		return new IntValidator(value);
	}
	
	protected IntValidator(int value) {
		this.value = value;
	}

	public IntValidator name(String name) {
		this.name = name;
		return this;
	}
	
	public IntValidator lessThan(int bound) {
		if (!(value < bound))
			throw new IllegalParameterValueException(name, "less than", value, bound);
		return this;
	}
	
	public IntValidator lessThanOrEqualTo(int bound) {
		if (!(value <= bound))
			throw new IllegalParameterValueException(name, "less than or equal to", value, bound);
		return this;
	}
	
	/**
	 * Zero passes, so only negatives are rejected.
	 */
	public IntValidator positive() {
		if (!(value >= 0))
			throw new IllegalParameterValueException(name, "positive", value);
		return this;
	}
	
	/**
	 * Java's remainder keeps the sign, so -3 % 2 is -1 and -3 is rejected too.
	 */
	public IntValidator even() {
		if (!Math2.isEven(value))
			throw new IllegalParameterValueException(name, "even", value);
		return this;
	}
	
	public int value() {
		return value;
	}
}
