package de.dalroTra.baseSystem;

import de.dalroTra.core.abstractSystem.mi.OnConditionStartableSystem;

/**
 * System with several inputs and one output. It starts its own system container and, on each
 * step, reads one sample from each input through getTerminationInPorts() in getSignal().
 */
public abstract class MisoSystem extends OnConditionStartableSystem {

	public MisoSystem(int nIn) {
		super(nIn, 1);
	}

	public MisoSystem(String name, int nIn) {
		this(nIn);
		name(name);
	}

}
