/*
 * Unchecked exception thrown when a character is not one of Direction4's shift symbols.
 */
package de.dalroTra.core.layout.auto.layout;

public class DirectionAssignmentException extends RuntimeException {
    private static final long serialVersionUID = 1;

    public DirectionAssignmentException(String message) {
        super(message);
    }
}
