/*
 * Base for selection-type simulation settings. The constructor attaches the shared settings, then
 * registers the parameter or takes over the existing one's value.
 */
package de.dalroTra.window.main.simulationMenu.settings;

import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceSelectProperty;

public abstract class SelectSetting<T> extends MultiInstanceSelectProperty<T> {

  public SelectSetting() {
    this.setParameters(MultiApplet.getSimulationSettings());
    setParameterIfnotSet(createParameter());
  }

}
