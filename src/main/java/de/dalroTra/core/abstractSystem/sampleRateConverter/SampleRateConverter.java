/*
 * Base for a start system with one termination input and one output. Its rates are kept in a
 * SampleRates object, and it reads its input signal from in-port 0.
 */
package de.dalroTra.core.abstractSystem.sampleRateConverter;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystem;
import de.dalroTra.core.signal.Signal;

public abstract class SampleRateConverter extends OnConditionStartableSystem {

	protected SampleRates sampleRates;

	public SampleRateConverter(int inRate, int outRate) {
		super(1,1);
		sampleRates = new SampleRates(inRate, outRate);
	}
		
	/**
	 * Forward gives in/out and backward gives out/in, as computed by SampleRates.
	 */
	public double getConversionRate(boolean isForward) {
		return sampleRates.getConversionRate(isForward);
	}
	
	public Signal getInSignal() {
		return getTerminationInPorts().getSignal(0);
	}
	
}
