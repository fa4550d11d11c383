/*
 * Attaches the OK button to each simulation-config property window as it is created, so clicking
 * it restarts the MultiApplet given here.
 */
package de.dalroTra.window.main.simulationMenu.setup.parts;

import de.dalroTra.core.window.main.properties.SubPropertyControllerImpl;
import de.dalroTra.core.window.property.propertyWindow.PropertyWindow;
import de.dalroTra.launch.appletSwitch.MultiApplet;

/**
 * Controller for the simulation-config window
 * with an OK button that restarts the multiApplet.
 */
public class SimulationConfigController extends SubPropertyControllerImpl {
    private MultiApplet multiApplet;

    public SimulationConfigController(MultiApplet multiApplet) {
        this.multiApplet = multiApplet;
    }

    @Override
    public void notifyCreatePropertyWindow(PropertyWindow propertyWindow) {
        // The OkButton is not stored; the button's listener registration keeps it reachable.
        new OkButton(propertyWindow, multiApplet);
    }

}
