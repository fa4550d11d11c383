/*
 * Only components that are SystemImpl get build() called. The message returns itself, so the same
 * instance moves on, and the sender dispatches it twice during start-up.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Builds every system the signaling reaches.
 */
public class BuildSystems extends StartSystemSignaling {

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		if (wiringComponent instanceof SystemImpl) {
			((SystemImpl) wiringComponent).build();
		}
		return this;
	}
}
