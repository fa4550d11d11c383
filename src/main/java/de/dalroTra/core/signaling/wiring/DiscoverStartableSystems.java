/*
 * A wiring message that lets each visited component report its startable systems. The message
 * passes itself to the component's discovery method, and that method's result becomes the message
 * action returns. registerStartableSystem hands a system to the wiring administrator.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiring.WiringAdministrator;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class DiscoverStartableSystems extends InitWiringSignaling {

	public DiscoverStartableSystems(WiringStarter wiring) {
		super(wiring);
	}

	
	@Override
	public SignalingMessage action(WiringComponentImpl wiringComponent) {

		return wiringComponent.discoverStartableSystems(this);
		
	}

	
	/**
	 * Looks the administrator up on each call through the starter given at construction.
	 */
	public void registerStartableSystem (StartableSystem startableSystem) {
		WiringAdministrator wiringAdmin = getWiring().getWiringAdmin();
		wiringAdmin.registerStartableSystem(startableSystem);
	}

	
	
	
}
