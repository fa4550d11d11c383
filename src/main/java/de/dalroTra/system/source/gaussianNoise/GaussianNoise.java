package de.dalroTra.system.source.gaussianNoise;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SignalSource;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.NoiseSymbolResolver;
import de.dalroTra.property.system.DoubleProperty;

import java.util.Random;

/**
 * White Gaussian noise with zero mean, real or complex after the signal type.
 * <p>
 * The noise power P (mean square, |n|² for complex noise) is either set directly (POWER) or
 * given by the one-sided power spectral density N0 over the bandwidth of the sampled signal
 * (POWER_SPECTRAL_DENSITY): P = N0 / (2 Ta) for real, P = N0 / Ta for complex noise. So each real
 * component has the variance N0 / (2 Ta), and a filter matched to a bit of energy Eb gives the
 * SNR 2 Eb / N0. Complex noise has half the power in its real and half in its imaginary part.
 */
@MyDalrotra
public class GaussianNoise extends SignalSource<GaussianNoise> {

	public enum PowerOrSpectralPowerDensity {
		POWER("Noise power", "W"),
		POWER_SPECTRAL_DENSITY("Noise power spectral density", "W/Hz");

		private final String label;
		private final String unit;

		PowerOrSpectralPowerDensity(String label, String unit) {
			this.label = label;
			this.unit = unit;
		}
	}

	private final PowerOrSpectralPowerDensity type;
	private DoubleProperty power;
	/**
	 * Fixed seed, as the other noise generators, so runs repeat.
	 */
	private final Random random = new Random(37971);

	@MyDalrotra
	public GaussianNoise() {
		this(PowerOrSpectralPowerDensity.POWER);
	}

	@MyDalrotra
	public GaussianNoise(PowerOrSpectralPowerDensity type) {
		this.type = type;
		name("Noise");
		getImplementation().setSignalType(AnalogSignal.zero());
		setSymbolResolver(new NoiseSymbolResolver());
		// A density of 1 W/Hz would drown any signal; channels get theirs from an Eb/N0 or SNR
		// controller, and until then add no noise.
		power(type == PowerOrSpectralPowerDensity.POWER ? 1 : 0);
	}

	/**
	 * @param power the noise power, or N0 if the noise is given by its power spectral density
	 */
	@MyDalrotra
	public GaussianNoise power(double power) {
		if (this.power == null)
			this.power = doubleProperty(power, type.label, type.unit);
		else	// the privilege of the user-change lines, so a controller also sets a restored value
			this.power.setValue(ChangePrivilege.MY_WIRING, power);
		return this;
	}

	/**
	 * @param signalType a complex type gives complex noise
	 */
	public GaussianNoise signalType(Signal signalType) {
		getImplementation().setSignalType(signalType);
		return this;
	}

	public GaussianNoise outputOn(boolean on) {
		getImplementation().setOutputOn(on);
		return this;
	}

	/**
	 * @return mean square of the noise, per sample
	 */
	public double getPower() {
		if (type == PowerOrSpectralPowerDensity.POWER)
			return power.value();
		double bandwidth = 1 / getSamplingTime();
		return isComplex() ? power.value() * bandwidth : power.value() * bandwidth / 2;
	}

	/**
	 * Shows a power set by a controller in an open property window.
	 */
	public void refreshPropertyWindow() {
		getMainParameters().commitParameterChanges2Display();
		for (Measure measure : getImplementation().getMeasures().getMeasureList().getMeasures())
			measure.refreshPropertyWindow();
	}

	@Override
	protected Signal getSignal() {
		if (isComplex()) {
			double sigma = Math.sqrt(getPower() / 2);
			return new ComplexSignalImpl(sigma * random.nextGaussian(), sigma * random.nextGaussian());
		}
		return new AnalogSignal(Math.sqrt(getPower()) * random.nextGaussian());
	}

	private boolean isComplex() {
		return getImplementation().getSignalType() instanceof ComplexSignal;
	}
}
