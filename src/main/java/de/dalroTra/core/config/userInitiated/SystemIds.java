package de.dalroTra.core.config.userInitiated;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * Ids that name systems in the measure attribute lines (the part before the dot, e.g. "sine1" in
 * "sine1.scope time 1ms"). EDITOR holds the object ids of the wiring-editor script; systems without
 * such an id get an id from their type (see AllParametersSets).
 */
public class SystemIds {

	public static final SystemIds EDITOR = new SystemIds();

	private final Map<WiringComponentImpl, String> ids = new IdentityHashMap<>();

	public void add(String id, SystemImpl system) {
		ids.put(system, id);
	}

	/**
	 * Starts a new table of editor ids; the systems of the next parsed script register their ids.
	 */
	public static void switch2Editor() {
		EDITOR.ids.clear();
	}

	/**
	 * @return the editor id of the component or null if it has none
	 */
	public static String getId(WiringComponentImpl wiringComponent) {
		return EDITOR.ids.get(wiringComponent);
	}
}
