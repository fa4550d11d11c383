/*
 * A wiring message whose action makes the visited component check its connection and then returns
 * this same message instance.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class CheckConnections extends InitWiringSignaling {

  
	public CheckConnections(WiringStarter wiring) {
		super(wiring);
	}


	@Override
	public SignalingMessage action (WiringComponentImpl wiringComponent) {
		wiringComponent.checkConnection();		
		return this;		
	}


}
