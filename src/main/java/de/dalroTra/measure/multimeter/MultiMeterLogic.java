package de.dalroTra.measure.multimeter;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterFixedDigits;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MeterLogic;
import de.dalroTra.measure.multimeter.data.TriggerIntervalAverage;

/**
 * Computes the selected meter function since the last reset. Mean and RMS average, as the power
 * meter does, over the whole intervals between the signal's triggers (e.g. whole periods); until
 * the second trigger, over the values before the first. Before the first signal the value is 0.
 */
public class MultiMeterLogic implements MeterLogic {

	private final MultiMeterSelector meterFunction;
	private final TriggerIntervalAverage average = new TriggerIntervalAverage();
	private double peak;

	public MultiMeterLogic(MultiMeterSelector meterFunction) {
		this.meterFunction = meterFunction;
	}

	@Override
	public void meter(Signal signal) {
		switch (meterFunction) {
		case MEAN:
			average.addValue(signal, signal.analogValue());
			break;
		case RMS:
			average.addValue(signal, signal.power());
			break;
		case PEAK:
			peak = Math.max(peak, signal.abs());
			break;
		}
	}

	@Override
	public void reset() {
		average.reset();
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
		// The average is NaN before its first value.
		double mean = Double.isNaN(average.getValue()) ? 0 : average.getValue();
		switch (meterFunction) {
		case MEAN:
			return mean;
		case RMS:
			return Math.sqrt(mean);
		default:
			return peak;
		}
	}
}
