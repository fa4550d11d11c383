package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.copyPaste.Parameters2String;
import de.dalroTra.core.config.userInitiated.measureAttributeLine.MeasureAttributeLineException;
import de.dalroTra.core.parameters.parameters.ParametersSet;
import de.dalroTra.measure.Parameters;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * The ParametersSet of one component (or of the setup) under its system id. A measure id is the
 * key of a Parameters in the set (short form, e.g. "scope"); "" is the main parameters.
 * The reference of every Parameters is taken when this object is created; Parameters added to the
 * set later get their reference on first use.
 */
public class ComponentParametersSets {

	private final String systemId;
	private final ParametersSet parametersSet;
	private final Map<String, ChangeParameters> changeParameters = new LinkedHashMap<>();

	public ComponentParametersSets(String systemId, ParametersSet parametersSet) {
		this.systemId = systemId;
		this.parametersSet = parametersSet;
		for (String measureId : getMeasureIds()) {
			getChangeParameters(measureId);
		}
	}

	public String getSystemId() {
		return systemId;
	}

	/**
	 * @throws MeasureAttributeLineException if the component has no such measure
	 */
	public ChangeParameters getChangeParameters(String measureId) {
		String key = Parameters2String.getKey(measureId);
		Parameters current = getCurrentParameters(key);
		if (current == null)
			throw new MeasureAttributeLineException("No measure '" + measureId + "' in system '" + systemId + "'");
		ChangeParameters ret = changeParameters.get(key);
		if (ret == null) {
			ret = new ChangeParameters(current);
			changeParameters.put(key, ret);
		} else {
			ret.setCurrentParameters(current);
		}
		return ret;
	}

	/**
	 * Takes a new reference of the measure's parameters, e.g. after they were created anew with
	 * their defaults.
	 *
	 * @throws MeasureAttributeLineException if the component has no such measure
	 */
	public void takeReference(String measureId) {
		String key = Parameters2String.getKey(measureId);
		changeParameters.remove(key);
		getChangeParameters(key);
	}

	/**
	 * Parameters added to the measure's parameters after its reference was taken take their
	 * current value as reference.
	 *
	 * @throws MeasureAttributeLineException if the component has no such measure
	 */
	public void extendReference(String measureId) {
		getChangeParameters(measureId).extendReference();
	}

	private Parameters getCurrentParameters(String key) {
		for (Map.Entry<String, Parameters> entry : parametersSet.getParametersSet().entrySet()) {
			if (Parameters2String.getKey(entry.getKey()).equals(key))
				return entry.getValue();
		}
		return key.isEmpty() ? parametersSet.getMainParameters() : null;
	}

	private Set<String> getMeasureIds() {
		Set<String> ret = new LinkedHashSet<>();
		ret.add("");
		for (String key : parametersSet.getParametersSet().keySet()) {
			ret.add(Parameters2String.getKey(key));
		}
		return ret;
	}

	/**
	 * Appends one MeasureAttributeLine per measure with user changes: "systemId.measureId key value ...".
	 * The setup (system id "") writes the measure id alone, which applies it as config line.
	 */
	void appendUserChangedParameters(StringBuilder lines) {
		for (String measureId : getMeasureIds()) {
			String changes = getChangeParameters(measureId).getChanges();
			if (changes.isEmpty())
				continue;
			if (lines.length() > 0)
				lines.append('\n');
			lines.append(systemId.isEmpty() ? measureId : systemId + "." + measureId);
			lines.append(' ').append(changes);
		}
	}

	@Override
	public String toString() {
		return systemId + ": " + changeParameters.keySet();
	}
}
