package de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App;

import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.WaveformGeneratorFactoryFromServer;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.wave.complexSignalGenerator.ComplexSamplesSource;

/**
 * Creates sources and waveforms that play a samples file from the server.
 */
public class CreateSource4SignalFromServer {

	private CreateSource4SignalFromServer() {
	}

	/**
	 * @return a complex samples source for complex formats, else a signal generator, playing the
	 *         signal at its own sample rate
	 */
	public static SignalGenerator createSource(SignalFromServer signal) {
		SignalGenerator source = signal.isComplex() ? new ComplexSamplesSource() : new SignalGenerator();
		source.name(signal.getName());
		if (signal.getSampleRate() > 0)
			source.samplingRate(signal.getSampleRate());
		return source.waveform(createWaveformGeneratorFactoryFromServer(signal));
	}

	public static WaveformGeneratorFactoryFromServer createWaveformGeneratorFactoryFromServer(SignalFromServer signal) {
		return new WaveformGeneratorFactoryFromServer(signal);
	}
}
