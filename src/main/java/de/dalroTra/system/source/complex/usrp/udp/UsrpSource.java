package de.dalroTra.system.source.complex.usrp.udp;

import de.dalroTra.MyDalrotra;
import de.dalroTra.RunWiring;
import de.dalroTra.baseSystem.ComplexSource;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.setup.doublevalue.UsrpFrequencySetup;
import de.dalroTra.system.source.complex.usrp.file.model.SamplesModel;

/**
 * Base of the sources of complex baseband samples received with a USRP (directly, or recorded in a
 * samples file). The recording settings (sample type, number of samples, rate, centre frequency,
 * file number) are in samples; the sample rate is also the sampling rate of the source.
 */
public abstract class UsrpSource<T extends UsrpSource<T>> extends ComplexSource<T> {

	public SamplesModel samples;
	protected DoubleProperty amplitude;
	/**
	 * Gain of the USRP, handed to the UHD programs.
	 */
	protected DoubleProperty gain;

	private RunWiring runWiring;

	public UsrpSource(RunWiring runWiring) {
		this.runWiring = runWiring;
		samples = new SamplesModel(getMainParameters());
		samples.rate.setRunWiring(runWiring);
		amplitude = doubleProperty(1, "Amplitude", "");
		gain = doubleProperty(new DoubleParameter("Gain", "dB", 0., new DynamicMinMaxIncr(0, 31.5, 0.5)));
	}

	@MyDalrotra
	public T frequency(double frequency) {
		samples.frequency(frequency);
		new UsrpFrequencySetup().setValue(frequency);
		return typedThis();
	}

	/**
	 * Sets the sample rate of the USRP, which is the sampling rate of this source, too; the
	 * measures read it from the source sampling rate setup. A rate the user has set there (the
	 * Rate parameter sets it and restarts the wiring) is kept and is the source's rate.
	 */
	@MyDalrotra
	public T rate(double rate) {
		samples.rate(rate);
		samples.rate.setRunWiring(runWiring);
		return samplingRate(new SourceSamplingRateSetup().setValue(rate).value());
	}

	@MyDalrotra
	public T nsamps(double nsamps) {
		samples.nsamps(nsamps);
		return typedThis();
	}

	/**
	 * Without a call of rate(), the default rate of samples.
	 */
	@Override
	public void setDefaultSamplingTime() {
		samplingRate(samples.rate.value());
	}
}
