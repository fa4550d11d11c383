/*
 * Layout failure raised when a position is already taken, with a message string.
 */
package de.dalroTra.core.layout;

public class PositionTakenException extends LayoutFailedException {

	private static final long serialVersionUID = 7706244147957606402L;

	public PositionTakenException(String string) {
		super(string);
	}

}
