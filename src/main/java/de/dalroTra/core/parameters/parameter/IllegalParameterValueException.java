/*
 * Unchecked exception for a rejected parameter value, with constructors that build an English
 * message from name, condition, value and an optional reference.
 */
package de.dalroTra.core.parameters.parameter;

public class IllegalParameterValueException extends RuntimeException {

	private static final long serialVersionUID = 227341517072674707L;

	public IllegalParameterValueException(String message) {
		super(message);
	}
	
	
	/**
	 * Reihenfolge entsprechend englischer Sprache.
	 * condition: Bedingung, z.B. "higher"
	 * reference: Grenzwert
	 */
	public IllegalParameterValueException(String parameterName, String condition, int value, int reference) {
		// For example, ("frame", "higher than", 0, 1) gives "frame must be higher than 1: 0."
		super(parameterName + " must be " + condition + " "  + reference + ": " + value + ".");
	}

	public IllegalParameterValueException(String parameterName, String condition, int value) {
		super(parameterName + " must be " + condition + ": " + value +  ".");
	}
	
	
	
	
	/**
	 * Reihenfolge entsprechend englischer Sprache.
	 * condition: Bedingung, z.B. "higher"
	 * reference: Grenzwert
	 */
	public IllegalParameterValueException(String parameterName, String condition, double value, double reference) {
		// Doubles use Java's default string conversion, so a reference of 1 appears as "1.0".
		super(parameterName + " must be " + condition + " "  + reference + ": " + value + ".");
	}

	public IllegalParameterValueException(String parameterName, String condition, double value) {
		super(parameterName + " must be " + condition + ": " + value +  ".");
	}
	
}
