package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Check whether all outports and inports are connected.
 *
 * Done for each wiringComponent.
 */
public class CheckConnections extends StartSystemSignaling {

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		// Runs for every component, wires included, before any system is built.
		wiringComponent.checkConnection();
		return this;
	}
}
