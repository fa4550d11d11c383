package de.dalroTra.core.config.userInitiated.compare;

import de.dalroTra.core.config.userInitiated.copyPaste.Parameters2String;
import de.dalroTra.core.parameters.parameter.DetailLevelParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;

import java.util.Map;

/**
 * The parameters of one measure: a reference copy taken before the user changes are applied and
 * the current (live) parameters. Their difference is what the user changed.
 */
public class ChangeParameters {

	private final Parameters referenceParameters;
	private Parameters currentParameters;

	public ChangeParameters(Parameters currentParameters) {
		this.currentParameters = currentParameters;
		this.referenceParameters = currentParameters.getInitialParametersForUserChanges();
	}

	public Parameters getCurrentParameters() {
		return currentParameters;
	}

	/**
	 * The reference is kept when the component replaced its parameters.
	 */
	void setCurrentParameters(Parameters currentParameters) {
		this.currentParameters = currentParameters;
	}

	/**
	 * Parameters added to the current ones after the reference was taken (e.g. setups and settings
	 * the wiring created later) take their current value as reference.
	 */
	void extendReference() {
		for (Map.Entry<Object, Parameter> entry : currentParameters.entrySet())
			referenceParameters.putIfAbsent(entry.getKey(), entry.getValue().clone());
		for (Map.Entry<String, SelectParameter> entry : currentParameters.getSelectParameters().entrySet())
			referenceParameters.getSelectParameters().putIfAbsent(entry.getKey(), entry.getValue().clone());
	}

	/**
	 * @return "key value key value ..." of the parameters whose current value differs from the
	 *         reference (the MeasureAttributeLine format without the id), "" if none differs
	 */
	public String getChanges() {
		StringBuilder changes = new StringBuilder();
		for (Map.Entry<Object, ? extends DetailLevelParameter> entry : currentParameters.entrySet()) {
			appendIfChanged(changes, entry.getKey(), entry.getValue(), referenceParameters.get(entry.getKey()));
		}
		for (Map.Entry<String, ? extends DetailLevelParameter> entry : currentParameters.getSelectParameters().entrySet()) {
			appendIfChanged(changes, entry.getKey(), entry.getValue(),
					referenceParameters.getSelectParameters().get(entry.getKey()));
		}
		return changes.toString();
	}

	private static void appendIfChanged(StringBuilder changes, Object key, DetailLevelParameter current,
			DetailLevelParameter reference) {
		if (current != null && (reference == null || !current.equals(reference)))
			Parameters2String.append(changes, key, current.compressedStringValue());
	}

	@Override
	public String toString() {
		return "reference: " + referenceParameters + "\ncurrent: " + currentParameters + "\nchanged: " + getChanges();
	}
}
