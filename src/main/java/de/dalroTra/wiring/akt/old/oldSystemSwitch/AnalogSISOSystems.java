/*
 * Holds the switchable systems keyed by their runtime class, so at most one instance per concrete
 * class is kept, and tracks which of them is current. The first system added becomes current, and
 * iteration walks the map's values.
 */
package de.dalroTra.wiring.akt.old.oldSystemSwitch;

import de.dalroTra.baseSystem.AnalogSISOSystem;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Collection of all systems which are switchable via system switcher.
 */
public class AnalogSISOSystems extends HashMap<Class<? extends AnalogSISOSystem>, AnalogSISOSystem> implements Iterable<AnalogSISOSystem> {

  private static final long serialVersionUID = 7631223668977213083L;

  private AnalogSISOSystem currentSystem;

  public void addSystem(AnalogSISOSystem system) {
    // A second system of the same class replaces the earlier map entry under that key, but if the
    // earlier one was current, currentSystem still points to it.
    add(system);
    if(currentSystem == null)
      setCurrentSystem(system);
  }

  public void setCurrentSystem(Class<? extends AnalogSISOSystem> analogSISOSystemClass) {
    // HashMap.get returns null for a class that was never added, so the current system then
    // becomes null.
    currentSystem = get(analogSISOSystemClass);
  }

  public void setCurrentSystem(AnalogSISOSystem system) {
    currentSystem = system;
    add(system);
  }

  private void add(AnalogSISOSystem system) {
    put(system.getClass(), system);
  }

  public AnalogSISOSystem getCurrentSystem() {
    return currentSystem;
  }

  @Override
  public Iterator<AnalogSISOSystem> iterator() {
    return values().iterator();
  }

}
