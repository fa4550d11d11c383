package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.measure.base.Measure;

/**
 * Lets each measure show itself automatically. 
 */
public class Autoshow extends StartSystemSignaling {

	/**
	 * Only measures act on this. It is sent twice at start, before and after user changes are
	 * applied.
	 */
	public void action(Measure measure) {
		measure.autoshow();
	}
}
