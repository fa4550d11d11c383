package de.dalroTra.wiring.editor.config;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;

import java.lang.reflect.Field;

/**
 * Writes cached instances into the static fields of the config models.
 */
public class ConfigAdapter {

	/**
	 * Sets each field of ConfigModel and CoreConfigModel whose lower case name has a cached instance.
	 */
	public static void writeConfigFields()  {
		
		// ConfigModel is written before CoreConfigModel.
		trySetFields(ConfigModel.class.getDeclaredFields());
		
		trySetFields((CoreConfigModel.class.getDeclaredFields()));			
	}
	
	private static void trySetFields(Field[] fields) {	
		for (Field f : fields) {
			// The cache key is the field name in lower case, e.g. field "xyMeter" matches key
			// "xymeter".
			Object existingInstance =  InstanceCache.getExistingInstance(f.getName().toLowerCase());
			if (existingInstance != null) {	
				try {	
					// A value of another type, e.g. the String of "layout = String \"1 > 2\"", is
					// handed to the field type's constructor, here Layout(String).
					if (!f.getType().isInstance(existingInstance))
						existingInstance = f.getType().getConstructor(existingInstance.getClass()).newInstance(existingInstance);
					// The null target only suits static fields.
					f.set(null, existingInstance);
					System.out.println("set " + f.getName() + " to " + f.getName().toLowerCase());
					System.out.println("set " + f.toString() + " to \"" + existingInstance + "\"");
				} catch (IllegalArgumentException | ReflectiveOperationException e) {
					e.printStackTrace();
				}	
			}
		}
	}

}
