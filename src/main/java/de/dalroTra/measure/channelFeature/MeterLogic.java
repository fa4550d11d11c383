package de.dalroTra.measure.channelFeature;

import de.dalroTra.core.signal.Signal;

/**
 * Computation of a meter, one instance per channel of a MultiChannelMeter.
 */
public interface MeterLogic {

	void meter(Signal signal);

	void reset();

	/**
	 * Returns a new, reset logic of the same kind for a meter with the given number of channels.
	 */
	MeterLogic create(int channels);

	String getValueString();

	double getValue();
}
