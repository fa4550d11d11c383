package de.dalroTra.wiring.telecommunications.fm;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;

/**
 * Real FM modulator: s = A cos(phi) with phi += 2 pi (ft + km m) Ts, the real part of
 * FMComplexModulator.
 */
public class FmModulator extends FMComplexModulator {

	public FmModulator(String name, double ft, double km, double amplitude) {
		super(name, ft, km, amplitude);
		getImplementation().setSignalType(AnalogSignal.zero());
	}

	@Override
	protected Signal getSignal(Signal input) {
		fmModulate(input.analogValue());
		return new AnalogSignal(modulatedSignal.re());
	}
}
