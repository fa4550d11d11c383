/*
 * Carries a signal type from a start system through its components. create seeds a new message
 * with the start system's type. Each component's initSignalType gets the current type and returns
 * the one carried on. A null result stops start-up with a RuntimeException that names the
 * component.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class SetSignalTypeSignaling extends StartSystemSignaling {

	private Signal signalType;

	/**
	 * Leaves the type null; the sender uses this form only as the prototype it calls create on.
	 */
	public SetSignalTypeSignaling() {
	}

	public SetSignalTypeSignaling(Signal signalType) {
		this.signalType = signalType;
	}

	public Signal getSignalType() {
		return signalType;
	}

	public void setSignalType(Signal signalType) {
		this.signalType = signalType;
	}

	/**
	 * A new instance for each start system, so a type carried along one system's path never
	 * reaches another system.
	 */
	public StartSystemSignaling create(StartableSystem startSystem) {
		return new SetSignalTypeSignaling(startSystem.getSignalType());
	}

	/*
	 * Passes the signal type on to the wiringComponent and carries the
	 * resulting signal type further.
	 */
	@Override
	public SignalingMessage action(WiringComponentImpl wiringComponent) {
		
		Signal signalType = wiringComponent.initSignalType(getSignalType());
		if (signalType == null)
			throw new RuntimeException("Cannot set signalType for "
					+ wiringComponent + "!");

		setSignalType(signalType);
		return this;
	}
}
