package de.dalroTra.system.source.wave.analogSignalGenerator;

import de.dalroTra.MyDalrotra;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.setup.doublevalue.SourceSamplingRateSetup;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.signalGenerator.WaveformProperty;

/**
 * Mono audio source at the audio sampling frequency of 44100 Hz. It plays the audio clips and
 * the line input of {@link AudioWaveform}, and also takes any other waveform. The frequency only
 * sets the trigger period. Its rate is also the source sampling rate of the simulation setup,
 * which the measures of audio wirings scale with.
 */
@MyDalrotra
public class AudioSignalGenerator extends SignalGenerator {

	@MyDalrotra
	public AudioSignalGenerator() {
		this(44100);
	}

	/**
	 * A source at another rate, e.g. that of a wav file.
	 */
	protected AudioSignalGenerator(int rate) {
		name("Audio source");
		setRate(rate);
		new SourceSamplingRateSetup().setValue(rate);
	}

	@Override
	protected void initProperty() {
		waveformProp = new WaveformProperty(this);
		waveformProp.setParameter("Audio source", getDefaultWaveform(), AudioWaveform.values());
		frequency.getParameter().detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
	}

	@Override
	protected WaveformGeneratorFactory getDefaultWaveform() {
		return AudioWaveform.MUSIC;
	}
}
