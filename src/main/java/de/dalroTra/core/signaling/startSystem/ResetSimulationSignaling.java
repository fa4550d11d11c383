/*
 * A reflectable signaling, so it can also be sent backwards, unlike the start signalings. Each
 * component it reaches resets its simulation and each meter is reset; measures keep the inherited
 * no-op action.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.wiring.ReflectableSignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Resets the simulation of each wiringComponent and resets all meters.
 */
public class ResetSimulationSignaling extends ReflectableSignalingMessage {

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		wiringComponent.resetSimulation();
		return this;
	}

	public void action(Meter meter) {
		meter.reset();
	}
}
