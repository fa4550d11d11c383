/*
 * Adds an OK button to the bottom of a property window and restarts the MultiApplet when it is
 * clicked. A restart that fails with a configuration or parameter error is printed to standard
 * error and shown as a message at the bottom of the window, rather than propagating.
 */
package de.dalroTra.window.main.simulationMenu.setup.parts;

import de.dalroTra.core.parameters.parameter.IllegalParameterValueException;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.launch.appletSwitch.MultiApplet;

public class OkButton extends GenericButton {

    private PropertyWindow propertyWindow;
    private MultiApplet multiApplet;

    public OkButton(PropertyWindow propertyWindow, MultiApplet multiApplet) {
        this.propertyWindow = propertyWindow;
        this.multiApplet = multiApplet;
        addOkButton();
    }

    private void addOkButton() {
        propertyWindow.addAtBottom(createOkButton());
    }

    @Override
    protected void action() {
        try {
            multiApplet.restart();
        } catch (IncompatibleConfigException | IllegalParameterValueException ex) {
            System.err.println(ex.toString());
            propertyWindow.addAtBottom(ex.getMessage());
        }
    }

}
