/*
 * Base for double-valued simulation settings stored in the shared settings parameter set. Unlike
 * IntSetting, its parameter is not created in the constructor: callers must call initParameter.
 * setValue then keeps any value the user has changed.
 */
package de.dalroTra.window.main.simulationMenu.settings;

import de.dalroTra.launch.appletSwitch.MultiApplet;
import de.dalroTra.window.main.simulationMenu.SingletonProperty.MultiInstanceDoubleProperty;

public abstract class DoubleSetting extends MultiInstanceDoubleProperty {

  protected DoubleSetting() {
    this.setParameters(MultiApplet.getSimulationSettings());
  }

  /**
   * Calls the abstract createParameter, which is why this is not done in the constructor.
   */
  public void initParameter() {
    setParameterIfnotSet(createParameter());
  }
  
  @Override public DoubleSetting setValue(double value){
    if(!getParameter().hasUserChangedParameter()) super.setValue(value); //keep a value changed by the user
    return this;
  }
  

}
