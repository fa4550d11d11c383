package de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer;

import de.dalroTra.signal.byte2Signal.SampleType;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesUrl2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavSignalWaveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WaveformInitializationException;

/**
 * Waveform that plays a samples file downloaded from the server. It is listed under the signal's
 * name.
 */
public class WaveformGeneratorFactoryFromServer implements WaveformGeneratorFactory {

	private final SignalFromServer signal;

	public WaveformGeneratorFactoryFromServer(SignalFromServer signal) {
		this.signal = signal;
	}

	/**
	 * Downloads the whole samples file.
	 */
	@Override
	public WaveformGenerator createWaveformGenerator() {
		return new WavSignalWaveform(getSampleType().getByte2Signal(), new SamplesUrl2Byte(signal.getSamplesUrl()));
	}

	private SampleType getSampleType() {
		// The sample type lookup reads the text after a dot, without its last letter.
		String fileName = "." + signal.getFormat();
		SampleType sampleType = signal.isComplex() ? SampleTypeComplex.getSampleType(fileName)
				: SampleTypeAnalog.getSampleType(fileName);
		if (sampleType == null)
			throw new WaveformInitializationException("Unknown samples format: " + signal.getFormat());
		return sampleType;
	}

	/**
	 * Mean power divided by amplitude squared is 1 / PAPR for samples normalized to their peak.
	 */
	@Override
	public double getReleativePower() {
		return 1 / signal.getPapr();
	}

	@Override
	public String toString() {
		return signal.getName();
	}
}
