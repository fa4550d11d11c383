package de.dalroTra.core.config.userInitiated.measureAttributeLine;

/**
 * One parameter key and its value, as two tokens of a MeasureAttributeLine.
 */
public class KeyValueParameter {

	private final String key;
	private final String value;

	public KeyValueParameter(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return key + " " + value;
	}
}
