/*
 * Exception for signal types the simulation cannot handle; as an IncompatibleConfigException it is
 * caught by OkButton's restart handling.
 */
package de.dalroTra.window.main.simulationMenu.setup.parts;

/**
 * Unsupported signal types.
 */
public class UnsupportedSignalTypeException extends IncompatibleConfigException {
    private static final long serialVersionUID = -6336115526703940940L;

    public UnsupportedSignalTypeException() {
        super();
    }

    public UnsupportedSignalTypeException(String s) {
        super(s);
    }

}
