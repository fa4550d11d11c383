/*
 * Assembles the menu bar of the main window and owns the main property factory that its menu items
 * and the speed mouse wheel listener share. Menu turns each action into an AWT menu item and
 * registers key actions with the shared key listener. Actions that change the thread manager's
 * speed state refresh the speed property afterwards, so an open speed window stays current.
 */
package de.dalroTra.core.window.main.menu;

import de.dalroTra.core.window.AboutDialog;
import de.dalroTra.core.window.MouseWeelListener;
import de.dalroTra.core.window.SimulationSpeedMouseWheelListener;
import de.dalroTra.core.window.keyEventListener.WindowKeyEventListener;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.properties.MainPropertyFactory;

import java.awt.MenuBar;
import java.awt.Window;
import java.awt.event.KeyEvent;

/**
 * Builds the menu bar of the main window. MainWindow.addMenuItem finds the menus "Simulation" and
 * "File" by their labels, so these labels must stay.
 */
public class MenuCreator {

    private final MainWindow mainWindow;
    private final WindowKeyEventListener keyEventListener;
    private final MainPropertyFactory mainProperties;

    public MenuCreator(MainWindow mainWindow, WindowKeyEventListener keyEventListener) {
        this.mainWindow = mainWindow;
        this.keyEventListener = keyEventListener;
        // One factory, made before any menu exists, backs the F9 and F8 items, the wheel listener
        // and getMainProperties, so all of them share the same properties.
        mainProperties = new MainPropertyFactory(mainWindow);
    }

    public MenuBar createMenuBar() {
        MenuBar menuBar = new MenuBar();

        Menu simulation = addMenu(menuBar, "Simulation");
        simulation.add(mainProperties.simulationSpeedMenuItem("Speed            F9"));
        simulation.add(mainProperties.simulationStatusMenuItem("Status           F8"));
        simulation.add(getPauseResumeMenuItem());
        simulation.add(getStepMenuItem());
        simulation.add(getResetSpeedMenuItem());

        // Stays empty here; MainWindow.addMenuItem later finds it by this label.
        addMenu(menuBar, "File");

        Menu help = addMenu(menuBar, "Help");
        help.add(getAboutMenuItem());

        return menuBar;
    }

    private Menu addMenu(MenuBar menuBar, String label) {
        java.awt.Menu awtMenu = new java.awt.Menu(label);
        menuBar.add(awtMenu);
        return new Menu(awtMenu, keyEventListener);
    }

    private MenuItemAction getPauseResumeMenuItem() {
        return new MenuKeyAction("Pause/Resume CTRL+P", KeyEvent.VK_P) {
            @Override public void action() {
                // From the menu, event is null and the action runs; from the keyboard a bare P is
                // ignored and only CTRL+P pauses or resumes.
                if (event == null || event.isControlDown())
                    mainWindow.getThreadManager().pauseOrResume();
            }
        };
    }

    /**
     * Pauses the simulation, if it runs, and lets it run exactly one step.
     */
    private MenuItemAction getStepMenuItem() {
        return new MenuKeyAction("Step              CTRL+T", KeyEvent.VK_T) {
            @Override public void action() {
                if (event == null || event.isControlDown()) {
                    mainWindow.getThreadManager().orderSimulationSteps(1);
                    // Refreshes the speed property so an open speed window shows the state after
                    // the ordered step.
                    mainProperties.getSimulationSpeed().update();
                }
            }
        };
    }

    private MenuItemAction getResetSpeedMenuItem() {
        return new MenuAction("Reset Speed") {
            @Override public void action() {
                mainWindow.getThreadManager().resetSpeed();
                // Same refresh as after a step, here for the reset speed.
                mainProperties.getSimulationSpeed().update();
            }
        };
    }

    private MenuItemAction getAboutMenuItem() {
        return new MenuAction("About") {
            @Override public void action() {
                new AboutDialog(mainWindow);
            }
        };
    }

    public MouseWeelListener createSimulationSpeedMouseWheelListener(Window window) {
        return new SimulationSpeedMouseWheelListener(window, mainWindow, mainProperties);
    }

    public MainPropertyFactory getMainProperties() {
        return mainProperties;
    }
}
