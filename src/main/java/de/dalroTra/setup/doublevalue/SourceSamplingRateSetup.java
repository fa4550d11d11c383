/*
 * Source sampling rate in Hz, default 1e6, held as an IntDoubleParameter bounded by
 * MinMaxIncrOsci(1e-3, 1e9); getSamplingTime returns its reciprocal.
 */
package de.dalroTra.setup.doublevalue;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.window.main.simulationMenu.setup.DoubleSetup;

public class SourceSamplingRateSetup extends DoubleSetup {

	@Override
	protected DoubleParameter createParameter() {
		double defaultValue = 1e6;
		return new IntDoubleParameter("Source sampling rate", "Hz", defaultValue, new MinMaxIncrOsci(1e-3,1e9) );
	}
	
	public double getSamplingTime() {
		// For example 1e6 Hz gives 1e-6 s per sample.
		return 1 / value();
	}

}
