package de.dalroTra.wiring.cdma.despreader;

import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;

/**
 * Sums the input signal values and outputs the sum at the down-sampled rate.
 */
public class Despreader extends DownSample {

	/**
	 * Create a down-sample object with the given ratio and sync sample.
	 */
	public Despreader(String name, int ratio, int stepOfSyncSample) {
		super(ratio);
		super.setSyncSample(stepOfSyncSample);
		name(name);
		// resetSum is overridable, so a subclass override runs here before the subclass
		// constructor body.
		resetSum();
	}
	
	@Override
	/**
	 * Returns the current sum value and reset it to 0.
	 */
	public Signal getSignal() {
		Signal signal = super.getSignal();
		// Reset after reading, so each output holds only the inputs added since the previous
		// output.
		resetSum();
		return signal;
	}
	
	/**
	 * Resets the sum to 0.
	 */
	protected void resetSum() {
		sum = new DigitalSignal(0);
	}
	
	/**
	 * Adds the new input to the sum and returns the sum.
	 */
	@Override
	public Signal getInSignal() {	
		// Add the new input to the existing sum value
		Signal signal = super.getInSignal();
		sum = sum.plus(signal);
		return sum;
	}
	
	
	protected Signal sum;	
}
