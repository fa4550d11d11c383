package de.dalroTra.property.system;

/**
 * Exception used if property is not set and getParameter().getValue() is used.
 */
public class PropertyNotSetException extends java.lang.RuntimeException  {
    /**
     * Fixed serial version so serialized instances stay compatible.
     */
    private static final long serialVersionUID = -2306381754371873073L;
}
