package de.dalroTra.system.simo;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.Signal;

/**
 * Copies its input to each of its outputs.
 */
public class Splitter extends Simo {

	private final int nOutputs;

	public Splitter(int nOutputs) {
		super(nOutputs);
		this.nOutputs = nOutputs;
		name("Splitter");
	}

	@Override
	public void step(Signal signal) {
		// Every further output gets its own copy, so a system that changes its input sample
		// cannot change the sample of another branch.
		output(0, signal);
		for (int port = 1; port < nOutputs; port++)
			output(port, signal.clone());
	}
}
