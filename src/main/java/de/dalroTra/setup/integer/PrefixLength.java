/*
 * Prefix-length setup with default 0 and range DynamicMinMaxIncr(0, 1024) that rejects a prefix
 * longer than the current FFT length and derives the ratio beta from both.
 */
package de.dalroTra.setup.integer;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.property.system.PropertyNotSetException;
import de.dalroTra.window.main.simulationMenu.setup.IntSetup;
import de.dalroTra.window.main.simulationMenu.setup.parts.IncompatibleConfigException;

public class PrefixLength extends IntSetup {

	@Override
	protected IntParameter createParameter() {
		final int defaultValue = 0;
		return new IntParameter("Prefix length", defaultValue,
				new DynamicMinMaxIncr(0, 1024));
	}

	@Override
	public void processDependencies() {
		// A prefix of 300 with FFT length 256 throws IncompatibleConfigException; equal lengths
		// pass.
		if (getValue() > new FftLength().getValue())
			throw new IncompatibleConfigException(
					"Prefix length must not be greater than FFT length!");
	}

	public static int value() {
		return new PrefixLength().getValue();
	}
	
    public double beta() {
        try {
            // beta = N / (N + prefix); with N = 256 and prefix 64 that is 256/320 = 0.8, and
            // prefix 0 gives 1.0.
            return (double)new FftLength().getValue() / 
                    (new FftLength().getValue() + getValue());
        } catch (PropertyNotSetException e) {
            // If a value is not set, 1.0 is returned, the same ratio as with no prefix.
            return 1.0;
        }
    }
	
}
