/*
 * Adds a Preferences item and a Settings item to the "Simulation" menu of the main window. Both
 * are built by one MainPropertyFactoryX created for the same window.
 */
package de.dalroTra.window.main.menu;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.window.main.simulationMenu.MainPropertyFactoryX;

public class AppletAdaptorMenuCreator {

  private MainWindow mainWindow;
  private MainPropertyFactoryX mainProperties;

  public AppletAdaptorMenuCreator(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
    mainProperties = new MainPropertyFactoryX(mainWindow);
  }

  // Add menu Items to the "Simulation" menu of the main window
  public void addMenuItems() {

    mainWindow.addMenuItem("Simulation", getPropertiesMenuItem());
    mainWindow.addMenuItem("Simulation", getSettingsMenuItem());
  }

  private MenuItemAction getPropertiesMenuItem() {
    // The key names F10 and F11 are part of the label text, and the spaces only pad the label.
    return (mainProperties.propertiesMenuItem("Preferences   F10"));
  }

  private MenuItemAction getSettingsMenuItem() {
    return (mainProperties.settingMenuItem("Settings         F11"));
  }
}
