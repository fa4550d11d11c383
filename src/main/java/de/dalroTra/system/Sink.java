package de.dalroTra.system;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.abstractSystem.SinkImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * End of a chain: one input, no output. The input signal is dropped; the measures of the
 * incoming wire do the plotting.
 */
@MyDalrotra
public class Sink extends de.dalroTra.core.abstractSystem.System {

	@MyDalrotra
	public Sink() {
	}

	@MyDalrotra
	public Sink(String name) {
		name(name);
	}

	@Override
	protected WiringComponentImpl createImplementation() {
		return new SinkImpl();
	}
}
