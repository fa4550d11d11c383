/*
 * Unchecked exception for a simulation configuration that cannot be used; OkButton catches it when
 * a restart fails.
 */
package de.dalroTra.window.main.simulationMenu.setup.parts;

public class IncompatibleConfigException extends RuntimeException {
    private static final long serialVersionUID = -6336115526703940940L;

    public IncompatibleConfigException() {
        super();
    }

    public IncompatibleConfigException(String s) {
        super(s);
    }

}
