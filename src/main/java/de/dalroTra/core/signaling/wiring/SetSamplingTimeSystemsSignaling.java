/*
 * Propagates a sampling time through the wiring, starting from the start system's value. For each
 * visited component, action first assigns the current time and then updates the carried value.
 * That order means a sample rate converter changes only the time seen by components after it.
 * Sources get the time on their facade, and all other components get it on the component itself.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.abstractSystem.sampleRateConverter.SampleRateConverter;
import de.dalroTra.core.abstractSystem.source.Source2Impl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class SetSamplingTimeSystemsSignaling extends InitWiringSignaling {

	private double ta;

	
	public SetSamplingTimeSystemsSignaling(WiringStarter wiring) {
		super(wiring);
		ta = wiring.getStartSystem().getSamplingTime();
	}

	
	@Override
	public SignalingMessage action (WiringComponentImpl wiringComponent) {
		setTaWiringComponent (wiringComponent);
		updateTa(wiringComponent);
		return this;		
	}

	
	
	private void setTaWiringComponent (WiringComponentImpl wiringComponent) {
		if (wiringComponent.getFacade() instanceof Source2Impl) {
			// Sources get the sampling time set on the source facade itself.
			((Source2Impl) wiringComponent.getFacade()).samplingTime(ta);
		
		} else if (wiringComponent.getFacade() instanceof SampleRateConverter) {
			// For a converter, the time assigned depends on the direction; see
			// getTaSampleRateConverter.
			wiringComponent.setSamplingTime(getTaSampleRateConverter((SampleRateConverter) wiringComponent.getFacade()));
		
		} else {
			wiringComponent.setSamplingTime(ta);
		}
	}

	
	private void updateTa (WiringComponentImpl wiringComponent) {
		ta = getNewTa (ta, isForward(), wiringComponent);
	}

	
	/**
	 * A converter facade multiplies ta by its rate for the given direction, so ta 0.01 with rate 2
	 * gives 0.02; any other facade leaves ta unchanged.
	 */
	public static double getNewTa (double ta, boolean forward, WiringComponentImpl wiringComponent) {
		if (wiringComponent.getFacade() instanceof SampleRateConverter) {
			return ta * getTaConversionRate(forward, (SampleRateConverter) wiringComponent.getFacade());
		}
		
		return ta;
	}

	
	/**
	 * Forward, the converter gets the incoming time. Backward, it gets the time already multiplied
	 * by its backward rate, which is the same value updateTa carries on afterwards.
	 */
	private double getTaSampleRateConverter (SampleRateConverter sampleRateConverter) {
		if (this.isForward()) {
			return ta;
		} else {
			return ta * getTaConversionRate(isForward(), sampleRateConverter);
		}
	}

	
	private static double getTaConversionRate (boolean forward, SampleRateConverter sampleRateConverter) {
		return sampleRateConverter.getConversionRate(forward);
	}
	


	
}
