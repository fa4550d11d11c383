package de.dalroTra.window.main.simulationMenu.SingletonProperty;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.property.system.IntProperty;

/**
 * property which can be created several times in application,
 * created parameter will be shared between more instances
 */
public abstract class MultiInstanceIntProperty extends IntProperty {

  /**
   * Subclasses build the parameter that all instances of this property share.
   */
  protected abstract  IntParameter createParameter();
  
}
