package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.SystemIds;
import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * The ParametersSets of all components, each under its system id.
 * INSTANCE holds the components of the running wiring (rebuilt by ConfigInitializer at each
 * build), the setup instance holds system "" with the sets "setup", "settings" and "preferences".
 */
public class AllParametersSets {

	public static AllParametersSets INSTANCE = new AllParametersSets();
	private static AllParametersSets INSTANCE4SETUP = new AllParametersSets();

	private final List<ComponentParametersSets> allParametersSets = new ArrayList<>();

	public static AllParametersSets getSetupInstance() {
		return INSTANCE4SETUP;
	}

	public static void resetINSTANCE4SETUP() {
		INSTANCE4SETUP = new AllParametersSets();
	}

	/**
	 * Forgets the components of the previous wiring.
	 */
	public static void resetINSTANCE() {
		INSTANCE = new AllParametersSets();
	}

	/**
	 * Takes the reference copy of the parameters, so call it before the user changes are applied.
	 */
	public void addParameterSets(String systemId, ParametersSet parametersSet) {
		allParametersSets.add(new ComponentParametersSets(systemId, parametersSet));
	}

	/**
	 * The system id is the editor id of the component or else its type, e.g. "sine" or "wire";
	 * further components of the same type get "sine2", "sine3" ... in the order they are added.
	 */
	public void addWiringComponent(WiringComponentImpl wiringComponent) {
		String id = SystemIds.getId(wiringComponent);
		if (id == null || !id.matches("[^. ]+"))
			id = getTypeId(wiringComponent);
		String uniqueId = id;
		for (int i = 2; isSystem(uniqueId); i++) {
			uniqueId = id + i;
		}
		addParameterSets(uniqueId, wiringComponent.getParameters());
	}

	private static String getTypeId(WiringComponentImpl wiringComponent) {
		Class<?> type = wiringComponent.getFacade() != null ? wiringComponent.getFacade().getClass() : wiringComponent.getClass();
		while (type.getSimpleName().isEmpty()) {	// anonymous subclass
			type = type.getSuperclass();
		}
		return type.getSimpleName().replace("Impl", "").toLowerCase();
	}

	public Iterable<ComponentParametersSets> getAllParametersSets() {
		return allParametersSets;
	}

	/**
	 * @return the first component with this system id or null
	 */
	public ComponentParametersSets getParametersSets(String systemId) {
		for (ComponentParametersSets componentParametersSets : allParametersSets) {
			if (componentParametersSets.getSystemId().equals(systemId))
				return componentParametersSets;
		}
		return null;
	}

	public boolean isSystem(String systemId) {
		return getParametersSets(systemId) != null;
	}

	/**
	 * @return the user changes of the setup and of the running wiring as MeasureAttributeLines, one
	 *         per line ("" if nothing changed). Applied on the next start they restore the values.
	 */
	public static String getAllUserChangedParameters() {
		StringBuilder lines = new StringBuilder();
		INSTANCE4SETUP.appendUserChangedParameters(lines);
		INSTANCE.appendUserChangedParameters(lines);
		return lines.toString();
	}

	private void appendUserChangedParameters(StringBuilder lines) {
		for (ComponentParametersSets componentParametersSets : allParametersSets) {
			componentParametersSets.appendUserChangedParameters(lines);
		}
	}
}
