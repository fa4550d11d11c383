package de.dalroTra.measure.miMeter.notusedThrowAwaySignalsInPort;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.port.terminationInPort.TerminationInPort;
import de.dalroTra.core.signal.Signal;

/**
 * Termination in port that can drop a number of incoming signals, e.g. to skip the delay of a
 * filter chain so that sampling starts at the right instant.
 */
public class SynchronizationInPort extends TerminationInPort {

	private int signalsToThrowAway;

	public SynchronizationInPort(int port, OnConditionStartableSystemImpl owner) {
		super(port, owner);
	}

	/**
	 * The next n signals arriving here are dropped; a later call replaces the count.
	 */
	public void throwAwaySignals(int n) {
		signalsToThrowAway = n;
	}

	@Override
	public void step(Signal sig) {
		if (signalsToThrowAway > 0) {
			signalsToThrowAway--;
			return;
		}
		super.step(sig);
	}
}
