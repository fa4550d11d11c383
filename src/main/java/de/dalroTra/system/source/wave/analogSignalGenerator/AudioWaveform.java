package de.dalroTra.system.source.wave.analogSignalGenerator;

import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.LineInAudioWaveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavFileWaveform;
import de.dalroTra.util.DirectoryCreator;

/**
 * Mono audio sources: the demo clips in the wav directory (16-bit wav files at 44100 Hz, stereo
 * files are mixed to mono) and the line input. Each entry has a display label and the relative
 * power of its clip (mean square of the samples), which getReleativePower returns.
 */
public enum AudioWaveform implements WaveformGeneratorFactory {

	MUSIC("Music", "44100_mono_music.wav", 0.0689),

	SPEECH("Speech", "44100_mono_speech.wav", 0.0312),

	SPEECH_CLIP("Speech clip", "44100_mono_speech_clip.wav", 0.0962),

	LINE_IN("Line in", null, 0.01) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			return new LineInAudioWaveform();
		}
	};

	private final String name;
	private final String fileName;
	private final double releativePower;

	AudioWaveform(String name, String fileName, double releativePower) {
		this.name = name;
		this.fileName = fileName;
		this.releativePower = releativePower;
	}

	/**
	 * A missing or unreadable clip throws WaveformInitializationException.
	 */
	@Override
	public WaveformGenerator createWaveformGenerator() {
		return new WavFileWaveform(DirectoryCreator.createDirectoryAndGetShippedFilePath(DirectoryCreator.WAV, fileName));
	}

	@Override
	public double getReleativePower() {
		return releativePower;
	}

	@Override
	public String toString() {
		return name;
	}
}
