/*
 * Holds the input-1 delay parameter, in bit periods and adjustable from 0 to 1000. It also fixes a
 * 250×70 window and names the measure type. `createMeter` builds a `BerMeterImpl` and keeps a
 * reference to it. `getBitErrorRate` and `getBerMeterImpl` read from that reference, so they need
 * `createMeter` to have run first.
 */
package de.dalroTra.measure.doubleInputMeasure;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.measure.channelFeature.ChannelSpecificMeterParameters;
import de.dalroTra.util.windowSize.Size;

public class BitErrorMeterParameters extends ChannelSpecificMeterParameters {

	private static final long serialVersionUID = 2111L;
	private BerMeterImpl bitErrorMeter;
	/**
	 * Key and label of the delay parameter; inputDelay stores under it and getInputDelay reads
	 * back from it.
	 */
	public String INPUT_DELAY = "Delay of input 1";

	public BitErrorMeterParameters(int inputDelay) {

		inputDelay(inputDelay);

		this.getMeterSize().manualExplicitSize(new Size(250, 70));

		setMeasureType("Bit error rate");

	}

	public BitErrorMeterParameters inputDelay(int inputDelay) {

		IntParameter channelsPara = new IntParameter(INPUT_DELAY, inputDelay)
				.baseUnit("T_bit");
		channelsPara.slide(0, 1000);

		addParameter(INPUT_DELAY).set(channelsPara);
		return this;
	}

	public int getInputDelay() {
		return getParameter(INPUT_DELAY).getIntValue();
	}

	@Override
	public MeterI createMeter(Measure measure) {
		// Keeps the last meter created; a later call replaces the reference.
		bitErrorMeter = new BerMeterImpl(measure);
		return bitErrorMeter;
	}

	public double getBitErrorRate() {
		// Throws NullPointerException if createMeter has not been called yet.
		return bitErrorMeter.getBitErrorRate();
	}
	
	public BerMeterImpl getBerMeterImpl() {
		return bitErrorMeter;
	}
}
