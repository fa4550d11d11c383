package de.dalroTra.baseSystem;

import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.time.DigitalGeneratorSimulationTime;
import de.dalroTra.setup.doublevalue.BitrateSetup;

/**
 * Source of digital samples. Every sample opens a trigger period.
 */
public abstract class DigitalSource<T extends DigitalSource<T>> extends SignalSource<T> {

	public DigitalSource() {
		DigitalGeneratorSimulationTime digitalTime = new DigitalGeneratorSimulationTime();
		// One sample per period, so the absolute time advances with each sample.
		digitalTime.setTriggerPeriod(1);
		simulationTime = digitalTime;
		getImplementation().setSignalType(DigitalSignal.zero());
	}

	/**
	 * One sample is one bit, so without a sampling time of its own the source runs at the bit rate
	 * of the setups (e.g. the bit rate the selected OFDM config sets).
	 */
	@Override
	public void setDefaultSamplingTime() {
		samplingTime(new BitrateSetup().getBitDuration());
	}

}
