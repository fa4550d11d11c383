package de.dalroTra.baseSystem;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;

/**
 * SISO system that maps one analog value to one analog value.
 */
public abstract class AnalogSISOSystem extends SISOSystem {

	public AnalogSISOSystem() {
		getImplementation().setSignalType(AnalogSignal.zero());
	}

	public AnalogSISOSystem(String name) {
		this();
		name(name);
	}

	@Override
	protected Signal getSignal(Signal input) {
		return new AnalogSignal(getSignal(input.analogValue()));
	}

	protected abstract double getSignal(double in);

	/**
	 * Lets a system hand a sample to another system's protected getSignal, as a system switch does.
	 */
	protected double getSignal(AnalogSISOSystem other, double in) {
		return other.getSignal(in);
	}

}
