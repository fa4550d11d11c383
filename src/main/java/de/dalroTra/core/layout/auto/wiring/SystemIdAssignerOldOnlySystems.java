/*
 * Same first-seen numbering as SystemIdAssigner, but keyed only by SystemImpl and with a single
 * shared instance.
 */
package de.dalroTra.core.layout.auto.wiring;

import de.dalroTra.core.abstractSystem.SystemImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Assigns sequential ids to systems.
 */
public class SystemIdAssignerOldOnlySystems {

	public static final SystemIdAssignerOldOnlySystems INSTANCE = new SystemIdAssignerOldOnlySystems();

	public Map<SystemImpl, Integer> instances = new LinkedHashMap<SystemImpl, Integer>();

	
	public int getId(SystemImpl system) {
		
		Integer instanceId = instances.get(system);
		if(instanceId == null) {
			// A new system gets map size plus one, e.g. 1 for the first and 2 for the second;
			// repeated calls return the stored id.
			instanceId = instances.size() + 1;
			instances.put(system, instanceId);
		}

		return instanceId;
	}
	
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for(Map.Entry<SystemImpl, Integer> entry : instances.entrySet()) {
			sb.append(entry.getValue().toString());
			sb.append("\t");
			sb.append(entry.getKey().toString());
			sb.append("\n");
		}
		return sb.toString();
	}
  
	public void resetInstances() {
		// A fresh map restarts numbering at 1.
		instances = new LinkedHashMap<SystemImpl, Integer>();
	}

}
