/*
 * A no-op monitor that ignores steps and returns null as its parameters.
 */
package de.dalroTra.core.systemContainer;

import de.dalroTra.measure.Parameters;

public class SystemContainerBaseMonitor {
	
	
	protected void startStep() {}


	public Parameters getParameters() {
		return null;
	}

	
}
