/*
 * Every component reached, wires as well as systems, is asked to create its measures. The message
 * carries no state and returns itself.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Lets each wiringComponent create its measures.
 */
public class CreateMeasuresSignaling extends StartSystemSignaling {

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		wiringComponent.createMeasures();
		return this;
	}

}
