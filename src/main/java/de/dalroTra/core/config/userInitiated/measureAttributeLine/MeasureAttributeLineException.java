/*
 * Unchecked exception for a text line that cannot be parsed or applied.
 */
package de.dalroTra.core.config.userInitiated.measureAttributeLine;

public class MeasureAttributeLineException extends RuntimeException {
	private static final long serialVersionUID = -2306381754371873073L;
	
	public MeasureAttributeLineException(String message) {
        super(message);
    }
	
}
