/*
 * Fills the inherited port list with n out ports of one owner, each numbered by its index.
 */
package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;

public class OutPorts extends GenericOutPorts<OutPort> {

	/**
	 * Creates n ports numbered from 0.
	 */
	public OutPorts(SystemImpl owner, int n) {
		for (int i = 0; i < n; i++) {
			ports.add(new OutPort(i, owner));
		}
	}
}
