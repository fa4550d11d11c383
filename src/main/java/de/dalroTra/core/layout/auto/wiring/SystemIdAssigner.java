/*
 * Hands out 1-based ids to wiring components in the order they are first seen, with one map per
 * assigner. The three shared assigners number independently, and reset clears all three together
 * so each restarts at 1. A lookup of an unseen component also registers it.
 */
package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Assigns sequential ids to wiring components. Separate instances
 * exist for full, compressed and collapsed systems.
 */
public class SystemIdAssigner {

  public static final SystemIdAssigner FULL = new SystemIdAssigner();
  public static final SystemIdAssigner COMPRESSED = new SystemIdAssigner();
  public static final SystemIdAssigner COLLAPSED = new SystemIdAssigner();

  public Map<WiringComponentImpl, Integer> instances = new LinkedHashMap<WiringComponentImpl, Integer>();

  public int getId(WiringComponentImpl system) {

    Integer instanceId = instances.get(system);
    if(instanceId == null) {
      // The next id is map size plus one: the first new component gets 1, the third gets 3, and
      // asking again returns the stored id.
      instanceId = instances.size() + 1;
      instances.put(system, instanceId);
    }

    return instanceId;
  }
  
  // DEBUG

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    for(Map.Entry<WiringComponentImpl, Integer> entry : instances.entrySet()) {
      sb.append(entry.getValue().toString());
      sb.append("\t");
      // Wires get a 'WireSplitter' tag before their facade's class name.
      sb.append(entry.getKey().toString() 
          + " ("
          + (entry.getKey() instanceof WireImpl ? "'WireSplitter' " : "")
          + entry.getKey().getFacade().getClass().getSimpleName() 
          + ")");
      sb.append("\n");
    }
    return sb.toString();
  }
  
  public void resetInstances() {
    instances = new LinkedHashMap<WiringComponentImpl, Integer>();
  }

  public static void reset() {
    FULL.resetInstances();
    COMPRESSED.resetInstances();
    COLLAPSED.resetInstances();
  }
}
