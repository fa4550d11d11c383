/*
 * Display window whose main value is a bit error rate shown with 5 digits. `BerMeterImpl` adds the
 * "Errors:" and "Total:" displays and fills the values by index.
 */
package de.dalroTra.measure.doubleInputMeasure;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;

public class BitErrorMeterWindow extends DoubleValueMeterWindow {

	private static final long serialVersionUID = 8678768372280162396L;

	public BitErrorMeterWindow(MeterI meter) {
		super(meter, getBitErrorRateParameter());
	}

	/**
	 * Must be static because it is called inside the super(...) argument list, before the instance
	 * exists.
	 */
	private static Parameter getBitErrorRateParameter() {
		DoubleParameter displayParameter = new DoubleParameter(
				"Bit error rate:", "", 0d);
		
		displayParameter.setDisplayDigits(5);
		return displayParameter;
	}
	
}
