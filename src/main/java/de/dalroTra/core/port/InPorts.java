/*
 * Fills the inherited port list with n plain in ports of one owner, each numbered by its index.
 */
package de.dalroTra.core.port;

import de.dalroTra.core.abstractSystem.SystemImpl;

public class InPorts extends GenericInPorts<InPort> {

	/**
	 * Creates n ports numbered from 0.
	 */
	public InPorts(SystemImpl owner, int n) {
		for (int i = 0; i < n; i++) {
			ports.add(new InPort(i, owner));
		}
	}
}
