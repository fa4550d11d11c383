package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.SystemIds;
import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The ParametersSets of all components, each under its system id.
 * INSTANCE holds the components of the running wiring (rebuilt by ConfigInitializer at each
 * build), the setup instance holds system "" with the sets "setup", "settings" and "preferences".
 */
public class AllParametersSets {

	public static AllParametersSets INSTANCE = new AllParametersSets();
	private static AllParametersSets INSTANCE4SETUP = new AllParametersSets();

	private final List<ComponentParametersSets> allParametersSets = new ArrayList<>();
	private final Set<String> systemIds = new HashSet<>(), wireIds = new HashSet<>();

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
	 * The system id of a system is its editor id or else its type, e.g. "sine" or "lowpass"; a wire
	 * goes by the type of the system that feeds it, so "lowpass.scope" is the scope on the lowpass's
	 * output. Further systems, or wires, of the same type get "lowpass2", "lowpass3" ... in the
	 * order they are added.
	 */
	public void addWiringComponent(WiringComponentImpl wiringComponent) {
		String id = SystemIds.getId(wiringComponent);
		if (id == null || !id.matches("[^. ]+"))
			id = getTypeId(wiringComponent);
		Set<String> ids = wiringComponent instanceof WireImpl ? wireIds : systemIds;
		String uniqueId = id;
		for (int i = 2; !ids.add(uniqueId); i++) {
			uniqueId = id + i;
		}
		addParameterSets(uniqueId, wiringComponent.getParameters());
	}

	private static String getTypeId(WiringComponentImpl wiringComponent) {
		if (wiringComponent instanceof WireImpl)
			wiringComponent = wiringComponent.getFromWC();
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
