/*
 * Setup entry for the number of virtual subcarriers, defaulting to 0 with a range of 0 to 1024.
 * processDependencies rejects any value not below the FFT length, e.g. 64 with an FFT length of
 * 64. The static value() reads the setting through a new instance.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.window.main.simulationMenu.setup.IntSetup;
import de.dalroTra.window.main.simulationMenu.setup.parts.IncompatibleConfigException;

public class VirtualSubcarriers extends IntSetup {

	private int defaultValue = 0;

	@Override
	protected IntParameter createParameter() {
		return new IntParameter("Virtual subcarriers", defaultValue, new DynamicMinMaxIncr(0.0, 1024.0));
	}

	@Override
	public void processDependencies() {
		if (getValue() >= FftLength.value())
			throw new IncompatibleConfigException("Virtual subcarriers must be less than FFT length!");
	}

	public static int value() {
		return new VirtualSubcarriers().getValue();
	}
}
