/*
 * Only on-condition startable systems are cold started, and every other component is passed over.
 * Returning this forwards the same message. It is the last start signaling sent, after the init
 * delays.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystemImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Cold starts the systems that are startable on condition.
 */
public class ColdStart extends StartSystemSignaling {

	public SignalingMessage action(final WiringComponentImpl wiringComponent) {
		if (wiringComponent instanceof OnConditionStartableSystemImpl) {
			((OnConditionStartableSystemImpl) wiringComponent).coldStart();
		}

		return this;
	}

}
