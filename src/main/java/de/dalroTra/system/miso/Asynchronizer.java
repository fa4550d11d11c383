package de.dalroTra.system.miso;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.Signal;

/**
 * Passes its single input on unchanged. Being a system with terminated inputs, it starts a system
 * container of its own, so the branch behind it runs decoupled from the branch in front of it.
 */
public class Asynchronizer extends MisoSystem {

	public Asynchronizer() {
		super("Asynchronizer", 1);
	}

	@Override
	public Signal getSignal() {
		return getTerminationInPorts().get(0).getSignal();
	}
}
