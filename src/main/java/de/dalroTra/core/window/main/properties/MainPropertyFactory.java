package de.dalroTra.core.window.main.properties;

import de.dalroTra.core.config.userInitiated.compare.PreferencesSetupParameters;
import de.dalroTra.core.config.userInitiated.compare.SetupConfigInitializer;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.core.window.main.menu.ShowMainPropertyMenuKeyAction;
import de.dalroTra.core.window.main.properties.simulationSpeed.SimulationSpeedController;
import de.dalroTra.core.window.main.properties.simulationStatus.SimulationStatusController;
import de.dalroTra.core.window.property.propertyWindow.ReadOnlyPropertyWindowFactory;
import de.dalroTra.measure.Parameters;

import java.awt.event.KeyEvent;

/**
 * Creates the main properties of the core: the simulation speed (F9) and the read-only simulation
 * status (F8).
 */
public class MainPropertyFactory {

    /**
     * Key of the speed parameters in PreferencesSetupParameters; Speed reads the parameter
     * "Speed" of this set when the threads start.
     */
    public static final String SIMULATION = "Simulation";

    private final MainProperty simulationSpeed;
    private final MainProperty simulationStatus;

    public MainPropertyFactory(MainWindow mainWindow) {
        simulationSpeed = mainWindow.createMainProperty(SIMULATION);
        Parameters speedParameters = new Parameters();
        simulationSpeed.setParameters(speedParameters);
        simulationSpeed.addController(new SimulationSpeedController(mainWindow.getThreadManager()));
        PreferencesSetupParameters.INSTANCE.addPreferencesSetup(SIMULATION, speedParameters);
        // The user's setup changes were applied before this window existed.
        SetupConfigInitializer.takeReferenceApplySetupUserChanges(SIMULATION);

        // The status parameters come from the wiring's monitor when the window is first opened.
        simulationStatus = mainWindow.createMainProperty("Simulation Status");
        simulationStatus.setPropertyWindowFactory(new ReadOnlyPropertyWindowFactory());
        simulationStatus.addController(new SimulationStatusController(mainWindow, simulationStatus));
    }

    public MainProperty getSimulationSpeed() {
        return simulationSpeed;
    }

    public MainProperty getSimulationStatus() {
        return simulationStatus;
    }

    public MenuItemAction simulationSpeedMenuItem(String menuItemLabel) {
        return new ShowMainPropertyMenuKeyAction(menuItemLabel, simulationSpeed, KeyEvent.VK_F9);
    }

    public MenuItemAction simulationStatusMenuItem(String menuItemLabel) {
        return new ShowMainPropertyMenuKeyAction(menuItemLabel, simulationStatus, KeyEvent.VK_F8);
    }
}
