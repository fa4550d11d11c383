package de.dalroTra.system.source.wave.analogSignalGenerator;

import de.dalroTra.MyDalrotra;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavFileWaveform;
import de.dalroTra.util.DirectoryCreator;

import java.io.File;
import java.io.IOException;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Audio source that plays a wav file (16-bit mono, or stereo mixed to mono) at the file's sampling
 * rate and starts again at its end. A file name that is not found as given is looked up in the wav
 * directory, where the clips of AudioWaveform lie. The file is listed by its name among the audio
 * sources.
 */
@MyDalrotra
public class WavSignalGenerator extends AudioSignalGenerator {

	@MyDalrotra
	public WavSignalGenerator(String filePath) {
		super(rate(path(filePath)));
		String path = path(filePath);
		String fileName = new File(path).getName();
		name(fileName);
		waveform(new WaveformGeneratorFactory() {

			@Override
			public WaveformGenerator createWaveformGenerator() {
				return new WavFileWaveform(path);
			}

			@Override
			public double getReleativePower() {
				return Waveform.SAMPLES_LOCAL_SELECT.getReleativePower();
			}

			@Override
			public String toString() {
				return fileName;
			}
		});
	}

	private static String path(String filePath) {
		return new File(filePath).exists() ? filePath
				: DirectoryCreator.createDirectoryAndGetShippedFilePath(DirectoryCreator.WAV, filePath);
	}

	/**
	 * The file's own sampling rate. A file that cannot be read gives 44100 Hz; its source falls
	 * back to a sine.
	 */
	private static int rate(String path) {
		try {
			return Math.round(AudioSystem.getAudioFileFormat(new File(path)).getFormat().getSampleRate());
		} catch (UnsupportedAudioFileException | IOException e) {
			return 44100;
		}
	}
}
