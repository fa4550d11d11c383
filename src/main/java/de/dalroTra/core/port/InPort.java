package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;

/**
 * Input of a system. Links the wire that feeds it (null until one is connected) to its owner.
 */
public class InPort extends Port {

	public InPort(int port, SystemImpl owner) {
		super(port, owner);
	}

	/**
	 * Passes the signal to the owner in the calling thread.
	 */
	public void step(Signal signal) {
		owner.stepPre(signal);
	}

	/**
	 * Tells the message at which port it entered, then passes it to the owner.
	 */
	public void forwardSignaling(SignalingMessage sigMess) {
		sigMess.setInPort(getPort());
		owner.forwardSignaling(sigMess);
	}

	public void backwardSignaling(SignalingMessage sigMess) {
		wire.backwardSignaling(sigMess);
	}

	/**
	 * The owner belongs to the same container as the system feeding it.
	 */
	public void initSystemContainer(SystemContainer sysContainer) {
		owner.initSystemContainer(sysContainer);
	}

	@Override
	public String toString() {
		return "InPort " + getPort() + " of " + owner;
	}
}
