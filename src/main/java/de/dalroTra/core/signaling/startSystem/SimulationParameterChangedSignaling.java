/*
 * Resets each meter it reaches. Measures are left unchanged, and components use the inherited
 * pass-through action.
 */
package de.dalroTra.core.signaling.startSystem;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;

public class SimulationParameterChangedSignaling extends StartSystemSignaling {

	public void action(Measure measure) {
	}

	public void action(Meter meter) {
		meter.reset();
	}
}
