package de.dalroTra.baseSystem;

import de.dalroTra.core.abstractSystem.siso.SISOSystem2Impl;
import de.dalroTra.core.abstractSystem.siso.SISOSystemImpl;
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

}
