/*
 * A start signaling that tells each SystemImpl it reaches that a build is coming. Other wiring
 * components are passed over, and the same message travels on.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class BeforeBuildSystems extends StartSystemSignaling {

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		if (wiringComponent instanceof SystemImpl) {
			((SystemImpl) wiringComponent).notifyBeforeBuild();
		}
		return this;
	}

}
