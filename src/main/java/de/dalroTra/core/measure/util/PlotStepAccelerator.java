package de.dalroTra.core.measure.util;

import de.dalroTra.core.signal.Signal;

/**
 * Plot beschleunigen: nur jeder frame-te Schritt wird geplottet.
 */
public class PlotStepAccelerator extends ActionSampler {

	/**
	 * Frame 0 gives a no-op accelerator. The constructor is package-private, so callers outside
	 * the package must use this method.
	 */
	static public PlotStepAccelerator create(int frame) {
		if (frame == 0)
			return new NopPlotStepAccelerator();
		else
			return new PlotStepAccelerator(frame);
	}
	
	PlotStepAccelerator(int frame) {
		super(frame);
	}
	
	
	/**
	 * True, wenn in diesem Schritt geplottet werden soll.
	 */
	public boolean step(Signal signal) {
		// The signal is ignored; only the call count decides.
		return super.step();
	}
	
}
