/*
 * USRP frequency in Hz, default 1e6, held as an IntDoubleParameter without explicit bounds;
 * getSamplingTime returns the reciprocal, so 1e6 Hz yields 1e-6 s.
 */
package de.dalroTra.setup.doublevalue;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

public class UsrpFrequencySetup extends DoubleSetup {

	@Override
	protected DoubleParameter createParameter() {
		double defaultValue = 1e6;
		return new IntDoubleParameter("USRP frequency", "Hz", defaultValue );
	}
	
	public double getSamplingTime() {
		return 1 / value();
	}

}
