package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.wire.WireImpl;

/**
 * Output of a system. Links its owner to the wire it drives.
 */
public class OutPort {
	/**
	 * Every out port gets a wire when its owner's ports are set (SystemImpl.setOutPorts).
	 */
	public WireImpl wire;
	protected SystemImpl owner;
	private final int port;

	public OutPort(int port, SystemImpl owner) {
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

	/**
	 * Replaces any earlier wire.
	 */
	public void connectWire(WireImpl wire) {
		this.wire = wire;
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
		return "OutPort " + port + " of " + owner;
	}
}
