/*
 * Creates n in ports numbered from 0; each ignores initSystemContainer, so the system container
 * stops at this system.
 */
package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;

/**
 * In ports of a sink.
 */
public class SimpleTerminationInPorts extends GenericInPorts<SimpleTerminationInPort> {

	public SimpleTerminationInPorts(SystemImpl owner, int n) {
		for (int i = 0; i < n; i++) {
			ports.add(new SimpleTerminationInPort(i, owner));
		}
	}
}
