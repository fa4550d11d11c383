package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.measure.base.Measure;

/**
 * Positions the window of each measure. 
 */
public class PositionWindow extends StartSystemSignaling {

	public void action(Measure measure) {
		// Sent once, after the second Autoshow.
		measure.position();
	}
}
