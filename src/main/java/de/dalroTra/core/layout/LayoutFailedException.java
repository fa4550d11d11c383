/*
 * Unchecked exception signalling that a layout could not be completed, with a message.
 */
package de.dalroTra.core.layout;

public class LayoutFailedException extends RuntimeException {

	private static final long serialVersionUID = 7706244147957606402L;

	public LayoutFailedException(String string) {
		super(string);
	}

}
