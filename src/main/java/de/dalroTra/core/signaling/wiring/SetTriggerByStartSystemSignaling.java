/*
 * A wiring message that makes each visited component that is itself a SourceImpl be triggered by
 * the start system. The start system is read from the wiring starter at construction. Other
 * components are left untouched, and action always returns the same message.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.abstractSystem.source.SourceImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class SetTriggerByStartSystemSignaling extends InitWiringSignaling {

	private SourceImpl startSystem;

	
	public SetTriggerByStartSystemSignaling(WiringStarter wiring) {
		super(wiring);
		startSystem = wiring.getStartSystem();
	}

	
	@Override
	public SignalingMessage action (WiringComponentImpl wiringComponent) {
		if (wiringComponent instanceof SourceImpl) {
			((SourceImpl) wiringComponent).getTriggerManager().
				setTriggerByStartSystem (startSystem);
		}
		
		return this;
	}


}
