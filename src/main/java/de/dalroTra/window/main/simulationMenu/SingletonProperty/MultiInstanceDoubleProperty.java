package de.dalroTra.window.main.simulationMenu.SingletonProperty;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.property.system.DoubleProperty;

/**
 * property which can be created several times in application,
 * created parameter will be shared between more instances
 */

public abstract class MultiInstanceDoubleProperty extends DoubleProperty {
 
  /**
   * Subclasses build the parameter that all instances of this property share.
   */
  protected abstract  DoubleParameter   createParameter();
  
}
