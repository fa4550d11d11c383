/*
 * Static registry filled when the class loads. For each provider type, the listed names are
 * resolved with Class.forName, and each class is stored under its lower-cased simple name in the
 * map returned by getMapping. The merge runs last in the static block, so it copies whatever the
 * createMap calls have put into systemMapping and sourceMapping by then.
 */
package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.wiring.editor.objects.Objects4Editor;
import de.dalroTra.wiring.editor.objects.Sources4Editor;
import de.dalroTra.wiring.editor.objects.Systems4Editor;

public class ClassMappings {

    static ClassMapping systemMapping = new ClassMapping();
    static ClassMapping sourceMapping = new ClassMapping();
    static ClassMapping objectMapping = new ClassMapping();

    static {
        createMap(InstanceProvider.SYSTEM, Systems4Editor.SET);
        createMap(InstanceProvider.SOURCE, Sources4Editor.SET);
        createMap(InstanceProvider.OBJECT, Objects4Editor.SET);
        addSystemAndSourceMapping2Object();
    }

    // Key = lower case simple class name, Value = class; falls back to the plain name if the package path fails
    public static void createMap(InstanceProvider type, String objectNames[]) {
        for (String objectName : objectNames) {
            try {
                // Example: with PATH "a.b" and name "Foo", "a.b.Foo" is tried first. If that
                // fails, the name is tried as given; if that also fails, the stack trace is
                // printed and the name is skipped.
                String objectFullName = type.PATH + "." + objectName;
                createEntry(type, objectFullName);
            } catch (ClassNotFoundException e) {
                try {
                    createEntry(type, objectName);
                }
                catch (ClassNotFoundException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    public static void createEntry(InstanceProvider type, String objectName) throws ClassNotFoundException {
        // Class.forName also initializes the class. Two classes whose simple names differ only in
        // case share a key; the later put replaces the value but keeps the key's original position
        // in the LinkedHashMap.
        Class<?> objClass = java.lang.Class.forName(objectName);
        type.getMapping().put(objClass.getSimpleName().toLowerCase(), objClass);
    }

    private static void addSystemAndSourceMapping2Object() {
        // On duplicate keys, source entries overwrite system entries, which in turn overwrite the
        // object map's own entries.
        objectMapping.putAll(systemMapping);
        objectMapping.putAll(sourceMapping);
    }

}
