/*
 * An action that adds each wiring component it is given to the WiringLayout of the stored
 * WiringStarter. The layout is fetched again on every call.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.wiring.WiringLayout;
import de.dalroTra.core.wiring.WiringStarter;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class RegisterAtWiringLayout extends Action {

	private WiringStarter wiring;

	public RegisterAtWiringLayout(WiringStarter wiring) {
		this.wiring = wiring;
	}

	public void action(WiringComponentImpl wiringComponent) {
		WiringLayout wiringLayout = wiring.getWiringLayout();
		wiringLayout.add(wiringComponent);
	}
}
