package de.dalroTra.baseSystem;

import de.dalroTra.core.abstractSystem.MultiplexerImpl;
import de.dalroTra.core.abstractSystem.System;
import de.dalroTra.core.port.OutPort;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * System with one input and several outputs. Subclasses override step(Signal) and route each
 * input sample to the outputs with output(port, signal).
 */
public abstract class Simo extends System {

	/**
	 * The ports are set here, after super() has created the implementation.
	 */
	public Simo(int nOut) {
		getImplementation().setNinNout(1, nOut);
	}

	@Override
	protected WiringComponentImpl createImplementation() {
		return new MultiplexerImpl();
	}

	protected void output(int port, Signal signal) {
		((OutPort) getImplementation().getOutPorts().get(port)).step(signal);
	}

	/**
	 * @return a new sample of the given value that carries the trigger of in
	 */
	protected AnalogSignal getOutSignal(double value, AnalogSignal in) {
		AnalogSignal out = new AnalogSignal(value);
		out.takeTrigger(in);
		return out;
	}

}
