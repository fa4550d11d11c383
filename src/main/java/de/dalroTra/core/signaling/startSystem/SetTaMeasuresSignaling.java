/*
 * Carries a sampling time, ta, from a start system through its components and sets it on each
 * measure it reaches. create seeds ta with the start system's sampling time. At each component, ta
 * is replaced by what SetSamplingTimeSystemsSignaling.getNewTa returns for the current ta and that
 * component, so measures further on receive the adapted value.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.signaling.wiring.SetSamplingTimeSystemsSignaling;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class SetTaMeasuresSignaling extends StartSystemSignaling {

	private double ta;

	/**
	 * Leaves ta at 0; the sender uses it only as the prototype for create.
	 */
	public SetTaMeasuresSignaling() {
	}

	public SetTaMeasuresSignaling(double ta) {
		this.ta = ta;
	}

	public double getTa() {
		return ta;
	}

	public StartSystemSignaling create(StartableSystem startSystem) {
		return new SetTaMeasuresSignaling(startSystem.getSamplingTime());
	}

	public void action(Measure measure) {
		measure.setSamplingTime(ta);
	}

	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		updateTa(wiringComponent);
		return this;
	}

	/*
	 * Adapts ta to the sampling time of the wiringComponent the signaling
	 * passes.
	 */
	private void updateTa(WiringComponentImpl wiringComponent) {
		ta = SetSamplingTimeSystemsSignaling.getNewTa(ta, true, wiringComponent);
	}
}
