/*
 * Reduced menu builder that adds only the setup and restart entries to the "Simulation" menu. It
 * has no File entries, no clipboard handling and registers no focus listener. Its setup entry
 * opens the dialog bound to F12 through MainPropertyFactoryX. Its restart entry shows a dialog
 * when the current setup is incompatible.
 */
package de.dalroTra.window.main.menu;

import de.dalroTra.core.window.MessageDialog;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.window.main.menu.MenuAction;
import de.dalroTra.core.window.main.menu.MenuItemAction;
import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.MainPropertyFactoryX;
import de.dalroTra.window.main.simulationMenu.setup.parts.IncompatibleConfigException;

public class MultiAppletMenuCreator2 {
  private MainWindow mainWindow;
  private MultiApplet multiApplet;
  private MainPropertyFactoryX mainProperties;

  public MultiAppletMenuCreator2 (MainWindow mainWindow, MultiApplet multiApplet) {
    this.mainWindow = mainWindow;
    this.multiApplet = multiApplet;   
    this.mainProperties = new MainPropertyFactoryX(mainWindow, multiApplet);
    
              
  }
  
  public void addMenuItems(){
    mainWindow.addMenuItem("Simulation", getConfigMenuItem());   
    mainWindow.addMenuItem("Simulation", getRestartMenuItem());   
  }
    
  private MenuItemAction getConfigMenuItem() {
    return mainProperties.simulationConfig("Setup            F12");
  }
  
  private MenuItemAction getRestartMenuItem() {
    return new MenuAction("Restart") {
      @Override public void action() {
        try{
        // An IncompatibleConfigException from restart is turned into a "Setup" message dialog.
        multiApplet.restart();
        }catch(IncompatibleConfigException e){
          new MessageDialog(mainWindow, "Setup", e.getMessage());
        }        
      }
    };
  }
  
}
