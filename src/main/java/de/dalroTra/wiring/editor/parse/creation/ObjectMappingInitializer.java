package de.dalroTra.wiring.editor.parse.creation;

import de.dalroTra.wiring.editor.parse.util.Classfinder;

import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the instantiable classes of a provider's package and prints them
    as entries for the class mappings in ClassMappings.
 */
public class ObjectMappingInitializer {

	static Map<String, Class<?>> systemMapping = new LinkedHashMap<String, Class<?>>(); 

	static Map<String, Class<?>> sourceMapping = new LinkedHashMap<String, Class<?>>(); 

	static Map<String, Class<?>> objectMapping = new LinkedHashMap<String, Class<?>>(); 

	public static void main(String[] args) {
		init(InstanceProvider.SYSTEM, systemMapping);
		
		System.exit(0);
	}

	private static void init(InstanceProvider type, Map<String, Class<?>> map) {
		
		Class[] allClasses = Classfinder.getClasses(type.PATH);
		
		for (Class<?> objClass : allClasses) {
			// Only concrete, non-interface subtypes of the provider's base class are mapped.
			if (type.CLASS.isAssignableFrom(objClass) && ! objClass.isInterface() && !isAbstract(objClass)) {
				if (type == InstanceProvider.SYSTEM) {
					// Sources in the system package are left out of the SYSTEM mapping; they
					// belong to the SOURCE mapping.
					if (!InstanceProvider.SOURCE.CLASS.isAssignableFrom(objClass)) { // have sources in systems folder as well
						// Keys are lowercase simple names. A later class with the same simple name
						// replaces the earlier one but keeps its insertion position.
						map.put(objClass.getSimpleName().toLowerCase(), objClass);
					}
				} else {
					map.put(objClass.getSimpleName().toLowerCase(), objClass);
				}
			}
		}
		
		print(type, map);
	}

	private static boolean isAbstract(Class<?> objClass) {
		return Modifier.isAbstract(objClass.getModifiers());
	}

	public static void print(InstanceProvider type, Map<String, Class<?>> map) {
		
		for (Class<?> className : map.values()) {
			// Prints each name relative to the provider package, e.g. "de.dalroTra.system.a.B"
			// prints "a.B",.
			System.out.println("\"" + className.getName().replace(type.PATH + ".", "") + "\",");
		}
	}
	
	// Prints a list of links to the javadoc of the mapped classes.
	public static void printHref(InstanceProvider type, Map<String, Class<?>> map) {
		System.out.println("<ul class=\"content\">");
		
		for (Class<?> className : map.values()) {
			System.out.print("<li>");
			System.out.print("<a href=\"");
			System.out.print("/javadoc/" + className.getName().replace(".", "/") + ".html");
			System.out.print("\">");
			System.out.print(className.getSimpleName());
			System.out.print("</a>");
			System.out.println("</li>");
		}
		System.out.println("</ul>"); }
}
