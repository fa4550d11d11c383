/*
 * Creates menu actions that open property dialogs of the main window. Each method asks mainWindow
 * for a new property or setup panel and fills it with a parameter set from a static MultiApplet
 * getter. It then attaches a controller and wraps the panel in a ShowMainPropertyMenuKeyAction
 * bound to F10, F11 or F12. Each call builds a new panel.
 */
package de.dalroTra.window.main.simulationMenu;

import java.awt.event.KeyEvent;

import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.core.window.main.menu.ShowMainPropertyMenuKeyAction;
import de.dalroTra.core.window.main.properties.MainProperty;
import de.dalroTra.core.window.main.properties.MainSetup;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.settings.SettingsController;
import de.dalroTra.window.main.simulationMenu.setup.parts.SimulationConfigController;
import de.dalroTra.window.main.simulationMenu.simulationProperties.XyMeterPropertiesController;

public class MainPropertyFactoryX{
  private MultiApplet multiApplet;
  private MainWindow mainWindow;

  public MainPropertyFactoryX(MainWindow mainWindow, MultiApplet multiApplet) {
     this(mainWindow);
     this.multiApplet = multiApplet;               
  }
  
  /**
   * Leaves multiApplet null, so simulationConfig would pass null to its controller; use the
   * two-argument constructor for that entry.
   */
  public MainPropertyFactoryX(MainWindow mainWindow) {
    this.mainWindow = mainWindow;
  }
  
  public MenuItemAction propertiesMenuItem(String menuItemLabel) {
    MainProperty preferences = mainWindow.createMainProperty("Preferences");
    preferences.setParameters(MultiApplet.getPreferences()); 
    preferences.addController(new XyMeterPropertiesController());
    return new ShowMainPropertyMenuKeyAction(menuItemLabel, preferences,
        KeyEvent.VK_F10);
  }
  
  public MenuItemAction settingMenuItem(String menuItemLabel) {
    MainProperty simulationSettings = mainWindow.createMainProperty("Simulation Settings");
    simulationSettings.setParameters(MultiApplet.getSimulationSettings());    
    simulationSettings.addController(new SettingsController());
    return new ShowMainPropertyMenuKeyAction(menuItemLabel, simulationSettings, KeyEvent.VK_F11);
  }
  
  public MenuItemAction simulationConfig(String menuItemLabel) {
     MainSetup simulationConfig = mainWindow.createMainSetup("Simulation Setup");
     simulationConfig.setParameters(MultiApplet.getSimulationSetupParameters());
     simulationConfig.addController(new SimulationConfigController(multiApplet));
     
     return new ShowMainPropertyMenuKeyAction(menuItemLabel, simulationConfig, KeyEvent.VK_F12);
  }
}
