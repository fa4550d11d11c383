package de.dalroTra.core.window.main.properties;

import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.measure.Parameters;

/**
 * Part of a MainProperty: adds its properties to the shared parameters and reacts to the events of
 * the property window. Every hook does nothing by default; subclasses override what they need.
 */
public class SubPropertyControllerImpl {

    /**
     * Called once, when the controller is added to its MainProperty.
     */
    public void addProperties(Parameters parameters) {
    }

    /**
     * Called after a parameter change was committed to the parameters.
     */
    public void notifyParameterChanged() {
    }

    /**
     * Called by MainProperty.update() to pull current values into the parameters.
     */
    public void updateParameters() {
    }

    public void notifyCreatePropertyWindow(PropertyWindow propertyWindow) {
    }

    public void notifyClosePropertyWindow() {
    }
}
