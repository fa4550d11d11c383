/*
 * Insertion-ordered map from key to select parameter that can answer whether any entry was changed
 * by the user or is visible.
 */
package de.dalroTra.measure;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;

import java.util.LinkedHashMap;

public class SelectParameters extends LinkedHashMap<String, SelectParameter> {

	private static final long serialVersionUID = -2904889201410247908L;

	public boolean hasUserChangedSelectParameter() {
		// Returns true at the first parameter that reports a user change; an empty map gives
		// false.
		for (SelectParameter selectParameter : values()) {
			if (selectParameter.hasUserChangedParameter())
				return true;
		}
		return false;
	}

	public boolean hasVisibleParameter() {
		for (SelectParameter selectParameter : values()) {
			// Any detail level other than HIDDEN counts as visible.
			if (selectParameter.getDetailLevel() != ParameterDetailLevel.HIDDEN)
				return true;
		}
		return false;
	}

}
