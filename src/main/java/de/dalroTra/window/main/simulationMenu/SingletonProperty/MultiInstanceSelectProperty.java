package de.dalroTra.window.main.simulationMenu.SingletonProperty;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.system.SelectProperty;

/**
 * property which can be created several times in application,
 * created parameter will be shared between more instances
 */

public abstract class MultiInstanceSelectProperty<T> extends SelectProperty<T> {

  /**
   * The key is always set; only the first call installs the given parameter, and later calls keep
   * the existing one.
   */
  protected void setParameterIfnotSet(SelectParameter parameter) {
    setKey(parameter);
    if(getParameter() == null) setParameter(parameter);
    else updateValue(); // parameter already exists: take over its value
  }

  /**
   * Subclasses build the parameter that all instances share.
   */
  protected abstract  SelectParameter   createParameter();

}
