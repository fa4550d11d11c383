package de.dalroTra.measure.featureParameter;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.measure.Parameters;

/**
 * Definition of one select parameter that any Parameters can carry. It is stored there under its
 * label, so each Parameters holds its own value.
 */
public class SelectFeatureParameter<T> {

	private final String label;
	private final T defaultValue;
	private final T[] options;

	public SelectFeatureParameter(String label, T defaultValue, T[] options) {
		this.label = label;
		this.defaultValue = defaultValue;
		this.options = options;
	}

	public void addSelector(Parameters parameters) {
		addSelector(parameters, ParameterDetailLevel.GENERAL);
	}

	/**
	 * Installs the select parameter with its default value. Parameters that already carry it keep
	 * their value.
	 */
	public void addSelector(Parameters parameters, ParameterDetailLevel detailLevel) {
		if (parameters.getSelectParameter(label) != null)
			return;
		SelectParameter selectParameter = new SelectParameter(label, defaultValue);
		selectParameter.addOptions(options);
		selectParameter.detailLevel(detailLevel);
		parameters.put(label, selectParameter);
	}

	/**
	 * Parameters without the selector give the default value.
	 */
	@SuppressWarnings("unchecked")
	public T getValue(Parameters parameters) {
		SelectParameter selectParameter = parameters.getSelectParameter(label);
		if (selectParameter == null)
			return defaultValue;
		return (T) selectParameter.getValue();
	}

	/**
	 * Installs the selector first if the parameters do not carry it yet.
	 */
	public void setValue(T value, Parameters parameters) {
		addSelector(parameters);
		parameters.getSelectParameter(label).setValue(value);
	}
}
