/*
 * Handles a signaling message for the switch component itself, then passes the same message object
 * to every contained system, current or not, and returns that object.
 */
package de.dalroTra.wiring.akt.old.oldSystemSwitch;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiringComponent.BaseWiringComponent;
import de.dalroTra.core.wiringComponent.WiringComponentSignaling;

/**
 * See {@link AnalogSystemSwitch}
 * 
 */
public class SystemSwitchSignalingReceiver extends WiringComponentSignaling {

	private AnalogSISOSystems systems;

	public SystemSwitchSignalingReceiver(BaseWiringComponent wiringComponent, AnalogSISOSystems systems) {
		super(wiringComponent);
		this.systems = systems;
	}

	@Override
	public SignalingMessage processSignaling(SignalingMessage sigMess) {
		super.processSignaling(sigMess);
		
		// Iterates the collection shared with AnalogSystemSwitch, so systems added after
		// construction are included.
		for (AnalogSISOSystem system : systems) {
			system.getImplementation().processSignaling(sigMess);
		}
		return sigMess;
	}


}
