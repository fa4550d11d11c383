package de.dalroTra.wiring.telecommunications.fm;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Complex FM modulator: s = A e^(j phi) with phi += 2 pi (ft + km m) Ts for each input sample m.
 * ft is the carrier frequency (0 = baseband), km the peak frequency deviation per volt of the
 * modulating signal; a negative km gives the oscillator of a PLL demodulator.
 */
public class FMComplexModulator extends SISOSystem {

	private static final double TWO_PI = 2 * Math.PI;

	private DoubleProperty ft;
	private DoubleProperty km;
	private DoubleProperty amplitude;

	/**
	 * The oscillator state, the last output; fmModulate replaces it by a new sample each step.
	 */
	protected PointerComplexSignal modulatedSignal;

	public FMComplexModulator(String name, double ft, double km, double amplitude) {
		name(name);
		getImplementation().setSignalType(PointerComplexSignal.getStaticZeroSignal());
		this.ft = doubleProperty(ft, "Carrier frequency", "Hz");
		this.km = doubleProperty(km, "Peak frequency deviation", "Hz/V");
		this.amplitude = doubleProperty(amplitude, "Amplitude", "V");
		modulatedSignal = new PointerComplexSignal(amplitude);
	}

	/**
	 * Advances the oscillator phase by the instantaneous frequency ft + km m.
	 */
	protected void fmModulate(double m) {
		double phase = modulatedSignal.phase() + TWO_PI * (ft.value() + km.value() * m) * getSamplingTime();
		modulatedSignal = new PointerComplexSignal(modulatedSignal.abs(), phase % TWO_PI);
	}

	@Override
	protected Signal getSignal(Signal input) {
		fmModulate(input.analogValue());
		return modulatedSignal;
	}

	@Override
	protected void notifyPropertyChanged() {
		modulatedSignal = new PointerComplexSignal(amplitude.value(), modulatedSignal.phase());
	}
}
