/*
 * Holds a fixed pair of integer rates and derives their ratio in either direction.
 */
package de.dalroTra.core.abstractSystem.sampleRateConverter;

public class SampleRates {

	private int inRate;
	private int outRate;

	public SampleRates(int inRate, int outRate) {
		this.inRate = inRate;
		this.outRate = outRate;
	}

	public int getInRate() {
		return inRate;
	}

	public int getOutRate() {
		return outRate;
	}

	/**
	 * For example, rates 48000 in and 16000 out give 3.0 forward and about 0.333 backward. A zero
	 * divisor gives Infinity, or NaN when both rates are zero.
	 */
	public double getConversionRate(boolean forward) {
		if (forward) {
			return ((double) inRate / (double) outRate);
		} else {
			return ((double) outRate / (double) inRate);
		}
	}

}
