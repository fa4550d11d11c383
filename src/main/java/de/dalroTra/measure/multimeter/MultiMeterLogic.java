package de.dalroTra.measure.multimeter;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterFixedDigits;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MeterLogic;
import de.dalroTra.measure.multimeter.data.Standard2AudioTriggerHandler;
import de.dalroTra.measure.multimeter.data.SumLength;

/**
 * Computes the selected meter function since the last reset. Mean and RMS average, as the power
 * meter does, over the whole intervals between the signal's triggers (e.g. whole periods); until
 * the second trigger, over the values before the first. Before the first signal the value is 0.
 */
public class MultiMeterLogic implements MeterLogic {

	private final MultiMeterSelector meterFunction;
	private SumLength ongingValue = new SumLength(false);
	private SumLength displayValue = ongingValue;
	private Standard2AudioTriggerHandler triggerHandler = new Standard2AudioTriggerHandler();
	private double peak;

	public MultiMeterLogic(MultiMeterSelector meterFunction) {
		this.meterFunction = meterFunction;
	}

	@Override
	public void meter(Signal signal) {
		switch (meterFunction) {
		case MEAN:
			handleTrigger(signal);
			ongingValue.addValue(signal.analogValue());
			break;
		case RMS:
			handleTrigger(signal);
			ongingValue.addValue(signal.power());
			break;
		case PEAK:
			peak = Math.max(peak, signal.abs());
			break;
		}
	}

	private void handleTrigger(Signal signal) {
		try {
			if (triggerHandler.isTrigger(signal)) {
				displayValue.consume(ongingValue);
				ongingValue = new SumLength(true);
			}
		} catch (RuntimeException e) {
			// thrown when the trigger handler switches to the audio trigger
			ongingValue = new SumLength(true);
			displayValue = ongingValue;
		}
	}

	@Override
	public void reset() {
		ongingValue.reset();
		displayValue = ongingValue;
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
		// SumLength gives NaN before its first value.
		double mean = Double.isNaN(displayValue.getValue()) ? 0 : displayValue.getValue();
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
