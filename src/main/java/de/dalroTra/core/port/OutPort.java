package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;

/**
 * Output of a system. Links its owner to the wire it drives; every out port gets a wire when its
 * owner's ports are set (SystemImpl.setOutPorts).
 */
public class OutPort extends Port {

	public OutPort(int port, SystemImpl owner) {
		super(port, owner);
	}

	/**
	 * @return true while the wire drives no in port yet
	 */
	public boolean isFree() {
		return wire == null || wire.toPorts() == 0;
	}

	/**
	 * Sends the signal down the wire, which lets its measures plot it first.
	 */
	public void step(Signal signal) {
		wire.stepPre(signal);
	}

	public void forwardSignaling(SignalingMessage sigMess) {
		wire.forwardSignaling(sigMess);
	}

	public void backwardSignaling(SignalingMessage sigMess) {
		owner.backwardSignaling(sigMess);
	}

	public void initSystemContainer(SystemContainer sysContainer) {
		wire.initSystemContainer(sysContainer);
	}

	@Override
	public String toString() {
		return "OutPort " + getPort() + " of " + owner;
	}
}
