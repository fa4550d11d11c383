package de.dalroTra.diagnose.instanceId;

import java.util.HashMap;
import java.util.Map;

/**
 * Instance numbering of objects at runtime. InstanceId.getId(this).
 */
public class InstancesOfClass {
	private Map<Object, Integer> instances = new HashMap<>();
	
	public int getInstanceId(Object object) {
		// Keyed by identity hash, so overridden equals or hashCode do not merge distinct objects.
		Object key = System.identityHashCode(object); // key = java default hashcode
		Integer instanceId = instances.get(key);
		if (instanceId == null){
			// Numbers start at 1 and follow the order in which objects are first seen.
			instanceId = instances.size() + 1;
			instances.put(key, instanceId);
		}
		return instanceId;
	}
}
