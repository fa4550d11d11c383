/*
 * Holds the length of one signal period in samples, derived as 1/(frequency*ta), and a flag
 * marking the first sample of a period. For zero frequency the flag starts false and phase lookups
 * return 0.
 */
package de.dalroTra.core.time;

import de.dalroTra.core.util.Math2;

public class Period {
	private double samplesPerPeriod;
	private boolean firstSampleInPeriod = true;
	private boolean zeroFrequency = false;
	
	public Period(double frequency, double ta) {
		// Frequency 50 with ta 0.001 gives 20 samples per period.
		this.samplesPerPeriod = 1 / (frequency * ta);
		if (Math2.isZero(frequency)) {
			zeroFrequency = true;
			firstSampleInPeriod = false;
		} else {
			zeroFrequency = false;
		}
	}

	public double getTforPhase(double phase) {
		if (zeroFrequency)
			return 0;
		return phase * samplesPerPeriod;
	}
	
	
	public double getSamplesPerPeriod() {
		return samplesPerPeriod;
	}
	
	public boolean isFirstSampleInPeriod() {
		return firstSampleInPeriod;
	}
	
	public void setFirstSampleInPeriod(boolean firstSampleInPeriod) {
		this.firstSampleInPeriod = firstSampleInPeriod;
	}

	public boolean isZeroFrequency() {
		return zeroFrequency;
	}

	public boolean isZeroPeriod() {
		if (Math2.isZero(samplesPerPeriod))
			return true;
		return false;
	}
}
