package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.wiring.ConnectionErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of the in ports of a system. The index is the port number.
 */
public class GenericInPorts<T extends InPort> {

	/**
	 * Mutable: callers may replace ports in place.
	 */
	protected final List<T> ports = new ArrayList<T>();

	public List<T> getPorts() {
		return ports;
	}

	public T get(int port) {
		return ports.get(port);
	}

	/**
	 * The caller is responsible for adding a port of type T.
	 */
	@SuppressWarnings("unchecked")
	public void add(InPort port) {
		ports.add((T) port);
	}

	/**
	 * @return the first port without a wire
	 * @throws ConnectionErrorException if every port is connected
	 */
	public T getNextPortToConnect() {
		for (T port : ports) {
			if (port.getWire() == null) return port;
		}
		throw new ConnectionErrorException("No free input port: all " + ports.size() + " input ports are connected.");
	}

	/**
	 * Sends the message back up every input wire; with several inputs each gets its own clone.
	 */
	public void backwardSignaling(SignalingMessage sigMess) {
		for (T port : ports) {
			port.backwardSignaling(ports.size() > 1 ? sigMess.clone() : sigMess);
		}
	}

	/**
	 * @throws ConnectionErrorException for the first port without a wire
	 */
	public void checkConnection() {
		for (T port : ports) {
			if (port.getWire() == null) {
				throw new ConnectionErrorException("Input " + port.getPort() + " of system '"
					+ port.getOwner().getFullLabel() + "' is not connected.");
			}
		}
	}

	/**
	 * Hands every port to another owner, which then receives their signals and signalings.
	 */
	public void switchOwner(SystemImpl owner) {
		for (T port : ports) {
			port.setOwner(owner);
		}
	}
}
