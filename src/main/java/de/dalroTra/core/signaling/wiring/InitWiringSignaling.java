/*
 * Base for wiring messages that keep the wiring starter they were created with, including in their
 * clones.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.wiring.WiringStarter;

public abstract class InitWiringSignaling extends ReflectableSignalingMessage {

	private WiringStarter wiring;	

	
	public InitWiringSignaling(WiringStarter wiring) {
		this.wiring = wiring;
	}
	
	
	public WiringStarter getWiring() {
		return wiring;
	} 

	
	/**
	 * The copy gets the same starter reference as the original.
	 */
	@Override
	public InitWiringSignaling clone() {
		InitWiringSignaling ret = null;
		ret = (InitWiringSignaling) super.clone();
		ret.wiring = wiring;
		return ret;
	}
	
	
}
