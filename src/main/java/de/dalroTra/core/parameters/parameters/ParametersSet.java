/*
 * Groups several Parameters objects under string keys in insertion order, together with a separate
 * main Parameters and a name label. Entries can be added with a key derived by Parameters2String
 * or with an explicit key, and they can be looked up by class.
 */
package de.dalroTra.core.parameters.parameters;

import de.dalroTra.core.config.userInitiated.copyPaste.Parameters2String;
import de.dalroTra.core.util.Label;
import de.dalroTra.measure.Parameters;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ParametersSet {

	private Map<String,Parameters> parametersSet = new LinkedHashMap<String,Parameters>();
	/**
	 * Kept apart from the map, so values(), toString and clearParameters never include it.
	 */
	private Parameters mainParameters = new Parameters();
	private Label wcName = new Label();
	
	public Label getName() {
		return wcName;
	}
	public void setName(Label name) {
		this.wcName = name;
	}

	public void putParameters(Parameters params) {
		// An entry whose key is already present replaces the old value.
		parametersSet.put(Parameters2String.getParametersName(params),params);
	}
	public void putParameters(String key, Parameters params) {
		parametersSet.put(key,params);
	}

	/**
	 * Returns the map's live view, so clearing or putting later shows up in it.
	 */
	public Collection<Parameters> values() {
		return parametersSet.values();
	}

	public void clearParameters() {
		parametersSet.clear();
	}

	public Parameters getMainParameters() {
		return mainParameters;
	}

	/**
	 * Finds a match only when the key stored for that object equals the key
	 * Parameters2String.getKey derives from its class, so objects stored under a custom key are
	 * not found.
	 */
	public boolean hasParametersOfSameType(Parameters defaultParameters) {
		Class<? extends Parameters> parametersClass = defaultParameters.getClass();		
		if ( getParameters(parametersClass) != null )
			return true;
		return false;
	}

	private Parameters getParameters(String parametersClassId) {
		return parametersSet.get(parametersClassId);
	}
	public Parameters getParameters(Class<? extends Parameters> paramtersClass) {
		return getParameters(Parameters2String.getKey(paramtersClass));
	}
	public Map<String,Parameters> getParametersSet() {
		return parametersSet;
	}

	@Override
	public String toString() {
		StringBuilder ret = new StringBuilder();
		
		for (Map.Entry<String, Parameters> entry : parametersSet.entrySet()) {
			// Writes one "key: value" line per entry, ending each with CRLF, in insertion order.
			ret.append(entry.getKey() + ": " + entry.getValue().toString() + "\r\n");
		}
		return ret.toString();
	}
	
}
