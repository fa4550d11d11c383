package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.systemContainer.SystemContainer;

/**
 * Input that ends a chain: signals are processed in the calling thread, but the system container
 * does not reach past it.
 */
public class SimpleTerminationInPort extends InPort {

	public SimpleTerminationInPort(int port, SystemImpl owner) {
		super(port, owner);
	}

	@Override
	public void initSystemContainer(SystemContainer sysContainer) {
		// The chain ends here.
	}
}
