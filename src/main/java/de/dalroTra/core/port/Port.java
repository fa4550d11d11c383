package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.wire.WireImpl;

/**
 * What in and out ports share: the port number, the owning system and the connected wire.
 */
public abstract class Port {
	public WireImpl wire;
	protected SystemImpl owner;
	private final int port;

	protected Port(int port, SystemImpl owner) {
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
}
