/*
 * Controller for the "Simulation Settings" dialog built in MainPropertyFactoryX.settingMenuItem.
 * It adds no properties and ignores parameter changes.
 */
package de.dalroTra.window.main.simulationMenu.settings;

import de.dalroTra.core.window.main.properties.SubPropertyControllerImpl;
import de.dalroTra.measure.Parameters;

public class SettingsController extends SubPropertyControllerImpl {



  @Override public void addProperties(Parameters parameters) {

  }

  @Override public void notifyParameterChanged() { }

}
