/*
 * Builds readable diagnostic ids by numbering objects per class, keyed on the canonical class
 * name, with InstancesOfClass counting from 1 in order of first request.
 */
package de.dalroTra.diagnose.instanceId;

import java.util.HashMap;
import java.util.Map;

public class InstanceId {

    private static Map<String, InstancesOfClass>  instanceMaps = new HashMap<>();

    public static String getId(Object object) {
        InstancesOfClass instanceMap = getInstanceMap(object);
        int instanceId = instanceMap.getInstanceId(object);
        // For the second numbered object of class Foo whose toString is the two lines "a" and "b",
        // the id reads 'a b'Foo@2 followed by a space and its hashCode.
        String id = "'" + object.toString().replace("\n", " ") + "'";
        id += object.getClass().getSimpleName() + "@" + instanceId;
        id += " " + object.hashCode();
        return id;
    }

    public static int getInstanceId(Object object) {
        InstancesOfClass instanceMap = getInstanceMap(object);
        return instanceMap.getInstanceId(object);
    }

    private static InstancesOfClass getInstanceMap(Object object) {
        String classNameKey = object.getClass().getCanonicalName();
        InstancesOfClass instances = instanceMaps.get(classNameKey);
        if (instances == null){
            instances = new InstancesOfClass();
            instanceMaps.put(classNameKey, instances);
        }
        return instances;
    }


}
