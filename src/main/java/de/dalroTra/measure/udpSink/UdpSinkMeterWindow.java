/*
 * Builds the display for UdpSinkMeter: a DoubleValueMeterWindow with one value labelled "Signals
 * sent:", which UdpSinkMeter.meterBulk sets to its running count of samples sent.
 */
package de.dalroTra.measure.udpSink;

import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.measure.base.doubleValueMeter.DoubleValueMeterWindow;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;

/**
 * Shows the number of samples sent.
 */
public class UdpSinkMeterWindow extends DoubleValueMeterWindow {

	private static final long serialVersionUID = -4113520465296043547L;

	public UdpSinkMeterWindow(MeterI meter) {
		// The parameter comes from a static helper because an argument to super() cannot use an
		// instance method.
		super(meter, getDisplayParameter());
	}

	private static Parameter getDisplayParameter() {
		DoubleParameter displayParameter = new DoubleParameter("Signals sent:", "", 0.);
		displayParameter.setDisplayDigits(10);
		return displayParameter;
	}
}
