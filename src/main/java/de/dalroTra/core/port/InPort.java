package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.wire.WireImpl;

/**
 * Input of a system. Links the wire that feeds it to its owner.
 */
public class InPort {
	/**
	 * Null until a wire is connected.
	 */
	public WireImpl wire;
	protected SystemImpl owner;
	private final int port;

	public InPort(int port, SystemImpl owner) {
		this.port = port;
		this.owner = owner;
	}

	public int getPort() {
		return port;
	}

	public SystemImpl getOwner() {
		return owner;
	}

	public void setOwner(SystemImpl owner) {
		this.owner = owner;
	}

	public WireImpl getWire() {
		return wire;
	}

	public void connectWire(WireImpl wire) {
		this.wire = wire;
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
		sigMess.setInPort(port);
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
		return "InPort " + port + " of " + owner;
	}
}
