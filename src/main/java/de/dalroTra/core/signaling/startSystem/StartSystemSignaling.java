/*
 * create returns a clone of the prototype, and the clone shares its usedBy set with the original.
 * Subclasses override create to seed per-system state.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.signaling.SignalingMessage;

/**
 * Messages to start systems.
 *
 */
public class StartSystemSignaling extends SignalingMessage {

	public StartSystemSignaling create(StartableSystem startSystem) {
		return (StartSystemSignaling) this.clone();
	}

}
