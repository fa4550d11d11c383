package de.dalroTra.baseSystem;

import de.dalroTra.core.abstractSystem.siso.SISOSystem2Impl;
import de.dalroTra.core.abstractSystem.siso.SISOSystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Base of systems with one input and one output: each input sample gives one output sample.
 * Subclasses implement getSignal(Signal); SISOSystemImpl attaches the input's trigger.
 */
public abstract class SISOSystem extends SISOSystem2Impl {

	@Override
	protected WiringComponentImpl createImplementation() {
		return new SISOSystemImpl();
	}

	/**
	 * Lets a system hand a sample to another system's protected getSignal, as a system switch does.
	 */
	protected Signal getSignal(SISOSystem other, Signal input) {
		return other.getSignal(input);
	}

}
