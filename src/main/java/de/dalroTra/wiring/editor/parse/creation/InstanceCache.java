/*
 * Keeps one shared map from object id to built instance, so that an id is built only once until
 * reset is called. getInstance returns the cached object, or has the provider create it, stores it
 * and registers a System's implementation in SystemIds.EDITOR. putInstance stores an object built
 * elsewhere.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.core.config.userInitiated.SystemIds;
import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.parse.parts.ObjectId;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 Cache of already constructed system instances.
 */
public class InstanceCache {

	/**
	 * Static and insertion-ordered, so every caller shares the same cache.
	 */
	static Map<String, Object> existingInstances = new LinkedHashMap<String, Object>(); 

	public static void reset() {
		existingInstances.clear();
		SystemIds.switch2Editor();
	}
	
	public static Object getInstance(ConstructorExpression systemDef, InstanceProvider provider) {

		// A stored null value reads the same as a missing id, so that id is created again.
		Object ret = getExistingInstance(systemDef.getObjectId().getId());

		if (ret != null)
			systemDef.getObjectId().constructionLogged();
		else {
			String systemId = systemDef.getObjectId().getId();
			ret = provider.create(systemDef);
			existingInstances.put(systemId, ret);
			if (ret instanceof de.dalroTra.core.abstractSystem.System) {
				SystemIds.EDITOR.add(systemId, ((de.dalroTra.core.abstractSystem.System)ret).getImplementation());
			}
		}
		
		return ret;
	}
	
	public static Object getExistingInstance(String objectId) {
		return existingInstances.get(objectId);
	}

	public static Object putInstance(ObjectId objectId) {
		return existingInstances.put(objectId.getId(), objectId.getObject());
	}

}
