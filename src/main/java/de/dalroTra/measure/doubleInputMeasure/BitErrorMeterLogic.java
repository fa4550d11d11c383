/*
 * Counts compared sample pairs and the pairs whose two channels disagree. Each call to `meter`
 * counts one evaluated bit. It also counts an error when the digital values on channel 0 and
 * channel 1 differ. The rate is errors divided by evaluated bits, or 0 when nothing has been
 * evaluated. For example, 3 errors over 1000 bits gives 0.003. `reset` clears both counters.
 */
package de.dalroTra.measure.doubleInputMeasure;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterFixedDigits;
import de.dalroTra.core.signal.MultiplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.channelFeature.MeterLogic;

public class BitErrorMeterLogic implements MeterLogic {

	private long evaluatedBits;
	private long errorBits;

	public long getEvaluatedBits() {
		return evaluatedBits;
	}

	public long getErrorBits() {
		return errorBits;
	}

	public double getBitErrorRate() {

		double errorBitsD = errorBits;
		double bitErrorRate;
		// floating point division by zero yields NaN instead of throwing
		if (evaluatedBits == 0) {
			bitErrorRate = 0d;
		} else {
			bitErrorRate = errorBitsD / evaluatedBits;
		}

		return bitErrorRate;
	}

	@Override
	public void meter(Signal inSignal) {
		evaluatedBits++;
		// Requires a MultiplexSignal with at least channels 0 and 1.
		if (isBitError((MultiplexSignal) inSignal))
			errorBits++;
	}

	private boolean isBitError(MultiplexSignal signalSet) {
		// use channel ( 0 | 1 ) digital value
		int in0 = signalSet.getSignal(0).digitalValue();
		int in1 = signalSet.getSignal(1).digitalValue();

		if (in0 != in1)
			return true;
		else
			return false;
	}

	@Override
	public void reset() {
		evaluatedBits = 0;
		errorBits = 0;
	}

	@Override
	public BitErrorMeterLogic create(int channels) {
		// Ignores the channel count; every instance starts with zero counters.
		return new BitErrorMeterLogic();
	}

	@Override
	public String getValueString() {
		// Formats the rate with 8 digits.
		return NumberFormatterFixedDigits.INSTANCE.getDisplayValueStr(
				getBitErrorRate(), 8);
	}

	@Override
	public double getValue() {
		return getBitErrorRate();
	}

}
