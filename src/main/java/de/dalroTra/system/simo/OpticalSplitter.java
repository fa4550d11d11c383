package de.dalroTra.system.simo;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.Signal;

/**
 * Optical 1x2 power splitter: each of the two outputs carries half of the input power, i.e. the
 * input field times 1/sqrt(2).
 */
public class OpticalSplitter extends Simo {

	private static final double FIELD_FACTOR = 1 / Math.sqrt(2);

	public OpticalSplitter() {
		super(2);
		name("Optical\nsplitter");
	}

	@Override
	public void step(Signal signal) {
		for (int port = 0; port < 2; port++) {
			Signal out = signal.times(FIELD_FACTOR);
			out.takeTrigger(signal);
			output(port, out);
		}
	}
}
