package de.dalroTra.system.sampleRateConverter.upConverter.upSampleHold;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;

/**
 * Upsampling by a ratio with sample and hold: each incoming sample is passed on and then repeated
 * ratio - 1 times (without trigger), instead of the zeros of Upsample.
 */
public class UpsampleHold extends Upsample {

	public UpsampleHold(int ratio) {
		super(ratio);
		name("↑" + sampleRates.getOutRate() + " hold", "Upsample and hold");
	}

	@Override
	protected UpConverterOutSignal createOutSignal() {
		final Signal type = getImplementation().getSignalType();

		return new UpConverterOutSignal() {
			private Signal held = type != null ? type.clone() : AnalogSignal.zero();

			@Override
			public Signal getSyncSignal(Signal inSignal) {
				held = inSignal.clone().removeTrigger();
				return inSignal;
			}

			@Override
			public Signal getFillupSignal() {
				return held.clone();
			}
		};
	}
}
