package de.dalroTra.measure.multimeter;

/**
 * What the multimeter shows of the signal since the last reset.
 */
public enum MultiMeterSelector {
	/** Arithmetic mean of the (real) values. */
	MEAN("Mean"),
	/** Root of the mean power. */
	RMS("RMS"),
	/** Largest absolute value. */
	PEAK("Peak");

	private String name;

	MultiMeterSelector(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
