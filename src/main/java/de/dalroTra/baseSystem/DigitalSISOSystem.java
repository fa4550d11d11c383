package de.dalroTra.baseSystem;

import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;

/**
 * SISO system that maps one digital value to one digital value.
 */
public abstract class DigitalSISOSystem extends SISOSystem {

	public DigitalSISOSystem() {
		getImplementation().setSignalType(DigitalSignal.zero());
	}

	@Override
	protected Signal getSignal(Signal input) {
		return new DigitalSignal(getSignal(input.digitalValue()));
	}

	protected abstract int getSignal(int in);

}
