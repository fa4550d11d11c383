package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.port.terminationInPort.TerminationInPort;
import de.dalroTra.core.signal.Signal;

/**
 * In ports of a system that starts its own container. Each port buffers the signals arriving
 * from another thread.
 */
public class TerminationInPorts extends GenericInPorts<TerminationInPort> {

	public TerminationInPorts(OnConditionStartableSystemImpl owner, int n) {
		for (int i = 0; i < n; i++) {
			ports.add(new TerminationInPort(i, owner));
		}
	}

	/**
	 * Takes the next signal of the given port; blocks until one has arrived.
	 */
	public Signal getSignal(int port) {
		return get(port).getSignal();
	}

	/**
	 * Drops every buffered signal.
	 */
	public void resetSimulation() {
		for (TerminationInPort port : ports) {
			port.resetSimulation();
		}
	}
}
