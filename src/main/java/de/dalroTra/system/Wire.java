package de.dalroTra.system;

import de.dalroTra.core.parameters.params.Params;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponent;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Named signal line from one out port to one or more in ports. The measures are attached here.
 * Names get "(t)" appended (see WireImpl.name).
 */
public class Wire extends WiringComponent {

	public Wire() {
	}

	public Wire(String name) {
		name(name);
	}

	public Wire(String name, String longName) {
		name(name, longName);
	}

	@Override
	protected WiringComponentImpl createImplementation() {
		return new WireImpl();
	}

	@Override
	public WireImpl getImplementation() {
		return (WireImpl) wiringComponent;
	}

	/**
	 * Puts a copy of the params' parameters into this wire's parameters set.
	 */
	public void set(Params<?, ?> params) {
		getImplementation().putParams(params);
	}

	/**
	 * Connects the next free out port of from to the next free in port of to with this wire.
	 */
	public void connect(System from, System to) {
		getImplementation().connect(from.getImplementation(), to.getImplementation());
	}

	/**
	 * Connects out port fromPort of from to in port toPort of to with this wire.
	 */
	public void connect(System from, int fromPort, System to, int toPort) {
		getImplementation().connect(from.getImplementation(), fromPort, to.getImplementation(), toPort);
	}

	/**
	 * Connects this wire to the next free in port of to.
	 */
	public void connect(System to) {
		getImplementation().connect(to.getImplementation());
	}
}
