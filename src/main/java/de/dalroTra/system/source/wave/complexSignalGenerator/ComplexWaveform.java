package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.file.FileChooser;
import de.dalroTra.signal.byte2Signal.Byte2Signal;
import de.dalroTra.signal.byte2Signal.ByteShort2ComplexSignal;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.system.source.signalFromServerWaveform.SelectSamplesFileFromServerInitiatedException;
import de.dalroTra.system.source.signalFromServerWaveform.selectFetchSignalFromServer.WaveformGeneratorFactoryFromServer;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.CreateSource4SignalFromServer;
import de.dalroTra.system.source.signalGenerator.createSignalFromServerWaveform4Text2App.SignalFromServer;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.SamplesFile2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte.WaveFile2Byte;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.LineInAudioWaveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavSignalWaveform;
import de.dalroTra.system.source.wave.complexSignalGenerator.byte2Signal.Stereo16Bit2Signal;
import de.dalroTra.util.DirectoryCreator;
import de.dalroTra.util.Urls;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public enum ComplexWaveform implements WaveformGeneratorFactory {

	/**
	 * The number after each display name is that waveform's relative power, returned by
	 * getReleativePower.
	 */
	COMPLEX_SINE("Complex sine", 0.5) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			return new ComplexSineGenerator();
		}
	},

	GAUSSIAN_NOISE("Gaussian noise", 0.5) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			return new ComplexGaussianNoiseGenerator();
		}
	},

	/**
	 * The user picks the file, and Stereo16Bit2Signal decodes its samples.
	 */
	WAV_LOCAL_SELECT("Select stereo wav file", 0.115) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			String filepath = FileChooser.getWaveFilePath();
			return new WavSignalWaveform(new Stereo16Bit2Signal(), new WaveFile2Byte(filepath));
		}
	},

	SAMPLES_LOCAL_SELECT("Select samples file .shortc", 0.115) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			// The converter is chosen from the file name by SampleTypeComplex, so the path decides
			// how the bytes are read.
			String filePathName = FileChooser.openComplexSamplesFile(null).getAbsolutePath();
			Byte2Signal byte2Signal = (SampleTypeComplex.getSampleType(filePathName)).getByte2Signal();
			return new WavSignalWaveform(byte2Signal, new SamplesFile2Byte(filePathName));
		}
	},

	/**
	 * LineInAudioWaveform maps Stereo16Bit2Signal to a LineInStereo source, so this constant
	 * always reads the stereo line.
	 */
	LINE_IN("Line in", 0.01) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			return new LineInAudioWaveform(new Stereo16Bit2Signal());
		}
	},

	/**
	 * The display name is built during enum initialization, so DirectoryCreator runs as soon as
	 * this class loads.
	 */
	WAV_LOCAL_DEMO("Wav " + DirectoryCreator.createDirectoryAndGetPath("wav") + "44100_stereo_speech.wav", 0.013) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			String filepath = DirectoryCreator.createDirectoryAndGetShippedFilePath("wav", "44100_stereo_speech.wav");
			return new WavSignalWaveform(new Stereo16Bit2Signal(),
					new WaveFile2Byte(filepath));
		}
	},

	/**
	 * Uses the shipped samples file in the same way, decoded by ByteShort2ComplexSignal.
	 */
	SHORT("Samples " + DirectoryCreator.createDirectoryAndGetPath("samples") + "44100_stereo_music.shortc", 0.032995869880833445) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			String filepath = DirectoryCreator.createDirectoryAndGetShippedFilePath("samples", "44100_stereo_music.shortc");
			return new WavSignalWaveform(new ByteShort2ComplexSignal(),
					new SamplesFile2Byte(filepath));
		}
	},

	SAMPLES_SERVER_SELECT("Select samples file from server", 0.115) {		
		private SignalGenerator signalGenerator;

		@Override
		public WaveformGenerator createWaveformGenerator() {
			// setSignalGenerator must be called before this method, because the stored generator
			// is dereferenced here.
			signalGenerator.getSamplingTime();
			String format = "shortc";

			// The browser opens only if Desktop and its BROWSE action are supported. I/O or URI
			// errors are printed and otherwise ignored.
			if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
				try {
					String url = Urls.getBaseUrl() + "content/search/search.jsp?s=signal&q=";

					Desktop.getDesktop().browse(new URI(url));
				} catch (IOException | URISyntaxException e) {
					e.printStackTrace();
				}
			}

			// This constant never returns a generator. Callers receive this exception after the
			// search page has been offered.
			throw new SelectSamplesFileFromServerInitiatedException();
		}

		@Override
		public void setSignalGenerator(SignalGenerator signalGenerator) {
			this.signalGenerator = signalGenerator;
		}
	},

	SELECTED_SAMPLES_FROM_SERVER("Fetch selected samples file from server", 0.115) {				
		private SignalGenerator signalGenerator;

		@Override
		public WaveformGenerator createWaveformGenerator() {
			// A papr of 10 gives a relative power of 1 / 10 = 0.1, which replaces the 0.115 set by
			// the constructor. Because the constant is a singleton, the new value stays for all
			// later users.
			double papr = 10;
			SELECTED_SAMPLES_FROM_SERVER.setReleativePower(1.0 / papr);		
			
			WaveformGeneratorFactoryFromServer waveform = CreateSource4SignalFromServer.createWaveformGeneratorFactoryFromServer(SignalFromServer.SHORTC_DEFAULT);
			// Registers the server factory with the signal generator before building its waveform
			// generator, which is what this method returns.
			signalGenerator.waveform(waveform);									
			return waveform.createWaveformGenerator();
		}

		@Override
		public void setSignalGenerator(SignalGenerator signalGenerator) {
			this.signalGenerator = signalGenerator;
		}
	};
	private final String name;
	/**
	 * Each constant's constructor always overwrites this default of 1.
	 */
	private double releativePower = 1;

	ComplexWaveform(String name, double releativePower) {
		this.name = name;
		this.releativePower = releativePower;
	}

	@Override
	public String toString() {
		return name;
	}

	@Override
	public double getReleativePower() {
		return releativePower;
	}

	private void setReleativePower(double releativePower) {
		this.releativePower = releativePower;
	}

	public abstract WaveformGenerator createWaveformGenerator();

	/**
	 * The default does nothing; the two server constants override it to keep the generator they
	 * later need.
	 */
	public void setSignalGenerator(SignalGenerator signalGenerator) { // used by the server samples waveforms
	}
}
