package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class InitDelaySignaling extends StartSystemSignaling {

	/*
	 * Since the signaling starts at Sources and then flows through
	 * the system, the delay left of a signaling is the delay accumulated
	 * between begin and the current System the signaling is in.
	 */
	double delay = 0;

	public double getDelay() {
		return delay;
	}

	public void addDelay(double additionalDelay) {
		// Delays add up along the path: 0.5 then 1.5 gives 2.0. A clone copies the value, so
		// forked branches add up separately.
		delay += additionalDelay;
	}

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		// The component returns the message that travels on, so it decides what follows.
		return wiringComponent.initDelay(this);
	}

}
