package de.dalroTra.core.measure.initialize;

import de.dalroTra.core.abstractSystem.SystemImpl;

/**
 * Creates a system's measures: the property window of its main parameters first, then one measure
 * for each Parameters the system registered (putParameters), e.g. a transfer function or an
 * impulse response.
 */
public class SystemMeasureInitializer {

	private final SystemImpl system;

	public SystemMeasureInitializer(SystemImpl system) {
		this.system = system;
	}

	public void createSystemMeasureSet() {
		system.getMeasures().createMeasures(system);
	}
}
