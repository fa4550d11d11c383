package de.dalroTra.system.source.wave.analogSignalGenerator;

import de.dalroTra.system.source.signalGenerator.WaveformGenerator;
import de.dalroTra.system.source.signalGenerator.WaveformGeneratorFactory;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.LineInAudioWaveform;
import de.dalroTra.system.source.wave.analogSignalGenerator.waveform.WavFileWaveform;
import de.dalroTra.util.DirectoryCreator;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Mono audio sources: the demo clips in the wav directory (mono or stereo 16-bit wav files,
 * stereo mixed to mono) and the line input. The relative power of a clip is the mean square of
 * its samples, measured once from the file.
 */
public enum AudioWaveform implements WaveformGeneratorFactory {

	MUSIC("Music", "44100_mono_music.wav"),

	SPEECH("Speech", "44100_mono_speech.wav"),

	SPEECH_CLIP("Speech clip", "44100_mono_speech_clip.wav"),

	LINE_IN("Line in", null) {
		@Override
		public WaveformGenerator createWaveformGenerator() {
			return new LineInAudioWaveform();
		}

		@Override
		public double getReleativePower() {
			return 0.01;
		}
	};

	/**
	 * Used while a clip cannot be read.
	 */
	private static final double DEFAULT_RELATIVE_POWER = 0.115;

	private final String name;
	private final String fileName;
	/**
	 * Measured on first use; shared by every user of the constant.
	 */
	private double releativePower = Double.NaN;

	AudioWaveform(String name, String fileName) {
		this.name = name;
		this.fileName = fileName;
	}

	/**
	 * @return the path of the clip, e.g. ~/dalroTra/wav/44100_mono_music.wav
	 */
	public String getFilePath() {
		return DirectoryCreator.createDirectoryAndGetPath(DirectoryCreator.WAV) + fileName;
	}

	/**
	 * A missing or unreadable clip throws WaveformInitializationException.
	 */
	@Override
	public WaveformGenerator createWaveformGenerator() {
		return new WavFileWaveform(getFilePath());
	}

	@Override
	public double getReleativePower() {
		if (Double.isNaN(releativePower)) {
			try {
				releativePower = meanSquare(getFilePath());
			} catch (IOException | UnsupportedAudioFileException e) {
				return DEFAULT_RELATIVE_POWER;
			}
		}
		return releativePower;
	}

	/**
	 * Mean square of a 16-bit wav file in [-1, 1], stereo mixed to mono as WavFileWaveform does.
	 */
	private static double meanSquare(String filePath) throws IOException, UnsupportedAudioFileException {
		try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(filePath))) {
			AudioFormat format = in.getFormat();
			int channels = format.getChannels();
			if (format.getSampleSizeInBits() != 16 || format.isBigEndian() || channels < 1 || channels > 2)
				throw new UnsupportedAudioFileException("Not 16-bit little endian mono or stereo: " + format);
			byte[] bytes = in.readAllBytes();
			ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
			long frames = bytes.length / (2 * channels);
			if (frames == 0)
				throw new IOException("Empty wav file " + filePath);
			double sum = 0;
			for (long i = 0; i < frames; i++) {
				double value = 0;
				for (int c = 0; c < channels; c++)
					value += buffer.getShort() / (double) Short.MAX_VALUE;
				value /= channels;
				sum += value * value;
			}
			return sum / frames;
		}
	}

	@Override
	public String toString() {
		return name;
	}
}
