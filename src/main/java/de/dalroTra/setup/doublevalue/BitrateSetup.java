/*
 * Bit-rate setup in bit/s with default 1000 and DynamicMinMaxIncr(0, 1e12, 1000), plus the bit
 * duration derived from it.
 */
package de.dalroTra.setup.doublevalue;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

public class BitrateSetup extends DoubleSetup {

	@Override
	protected DoubleParameter createParameter() {
		double defaultValue = 1000;
		return new DoubleParameter("Bit rate", "bit/s", defaultValue,
                       new DynamicMinMaxIncr(0,1e12,1000));
	}
	
	@Override
	public BitrateSetup setValue(double value){
		// The cast narrows the return type so chained calls keep BitrateSetup.
		return (BitrateSetup) super.setValue(value);
	}
	
	public double getBitDuration() {
		// Reciprocal of the rate: 1000 bit/s gives 0.001 s; a rate of 0 gives infinity.
		return 1/value();
	}
	
}
