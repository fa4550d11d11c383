package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signaling.SignalingMessage;
import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.wiring.ConnectionErrorException;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered list of the out ports of a system. The index is the port number.
 */
public class GenericOutPorts<T extends OutPort> {

	protected final List<T> ports = new ArrayList<T>();

	public List<T> getPorts() {
		return ports;
	}

	public T get(int port) {
		return ports.get(port);
	}

	/**
	 * Takes OutPort, not T, so that it can be called on a GenericOutPorts<? extends OutPort>. The
	 * caller is responsible for adding a port of type T.
	 */
	@SuppressWarnings("unchecked")
	public void add(OutPort port) {
		ports.add((T) port);
	}

	/**
	 * @return the first port whose wire drives no in port yet
	 * @throws ConnectionErrorException if every port is used, so that the caller can fall back to
	 * a mux on an existing wire
	 */
	public T getNextPortToConnect() {
		for (T port : ports) {
			if (port.isFree()) return port;
		}
		throw new ConnectionErrorException("No free output port: all " + ports.size() + " output ports are connected.");
	}

	/**
	 * Sends the message down every output wire; with several outputs each gets its own clone.
	 */
	public void forwardSignaling(SignalingMessage sigMess) {
		for (T port : ports) {
			port.forwardSignaling(ports.size() > 1 ? sigMess.clone() : sigMess);
		}
	}

	/**
	 * @throws ConnectionErrorException for a port without a wire or with a dead wire end
	 */
	public void checkConnection() {
		for (T port : ports) {
			if (port.getWire() == null) {
				throw new ConnectionErrorException("Output " + port.getPort() + " of system '"
					+ port.getOwner().getFullLabel() + "' has no wire.");
			}
			port.getWire().checkConnection();
		}
	}

	public void initSystemContainer(SystemContainer sysContainer) {
		for (T port : ports) {
			port.initSystemContainer(sysContainer);
		}
	}

	/**
	 * Hands every port to another owner, which then receives their backward signalings.
	 */
	public void switchOwner(SystemImpl owner) {
		for (T port : ports) {
			port.setOwner(owner);
		}
	}
}
