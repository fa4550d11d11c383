/*
 * Accelerator that plots every step: step always returns true and ignores the frame counter.
 */
package de.dalroTra.core.measure.util;

import de.dalroTra.core.signal.Signal;

public class NopPlotStepAccelerator extends PlotStepAccelerator {
	
	public NopPlotStepAccelerator() {
		super(0);
	}

	@Override
	public boolean step(Signal signal) {
		return true; 
	}
}
