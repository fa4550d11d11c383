/*
 * A wiring message that only carries the wiring starter and overrides no behaviour.
 */
package de.dalroTra.core.signaling.wiring;

import de.dalroTra.core.wiring.WiringStarter;

public class InitSystemComposites extends InitWiringSignaling {

	
	public InitSystemComposites(WiringStarter wiring) {
		super(wiring);
	}

	
}
