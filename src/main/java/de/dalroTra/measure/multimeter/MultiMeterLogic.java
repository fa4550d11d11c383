package de.dalroTra.measure.multimeter;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterFixedDigits;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MeterLogic;

/**
 * Computes the selected meter function over all signals since the last reset. Before the first
 * signal the value is 0.
 */
public class MultiMeterLogic implements MeterLogic {

	private final MultiMeterSelector meterFunction;
	private double sum;
	private long length;
	private double peak;

	public MultiMeterLogic(MultiMeterSelector meterFunction) {
		this.meterFunction = meterFunction;
	}

	@Override
	public void meter(Signal signal) {
		switch (meterFunction) {
		case MEAN:
			sum += signal.analogValue();
			length++;
			break;
		case RMS:
			sum += signal.power();
			length++;
			break;
		case PEAK:
			peak = Math.max(peak, signal.abs());
			break;
		}
	}

	@Override
	public void reset() {
		sum = 0;
		length = 0;
		peak = 0;
	}

	@Override
	public MeterLogic create(int channels) {
		return new MultiMeterLogic(meterFunction);
	}

	@Override
	public String getValueString() {
		return NumberFormatterFixedDigits.INSTANCE.getDisplayValueStr(getValue(), 5);
	}

	@Override
	public double getValue() {
		switch (meterFunction) {
		case MEAN:
			return length == 0 ? 0 : sum / length;
		case RMS:
			return length == 0 ? 0 : Math.sqrt(sum / length);
		default:
			return peak;
		}
	}
}
