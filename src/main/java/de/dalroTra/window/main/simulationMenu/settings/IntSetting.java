/*
 * Base for integer simulation settings. The constructor binds to the shared settings and creates
 * or adopts the parameter through createParameter.
 */
package de.dalroTra.window.main.simulationMenu.settings;

import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceIntProperty;

public abstract class IntSetting extends MultiInstanceIntProperty {

  protected IntSetting() {
    this.setParameters(MultiApplet.getSimulationSettings());
    // createParameter runs before subclass fields are initialized.
    setParameterIfnotSet(createParameter());
  }

}
