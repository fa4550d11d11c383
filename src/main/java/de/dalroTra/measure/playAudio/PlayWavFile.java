package de.dalroTra.measure.playAudio;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays blocks of PCM bytes on the audio output. A write blocks until the line has taken the
 * block, so the sound card paces the player.
 * <p>
 * Without an audio output (no mixer, e.g. a headless machine) the blocks are dropped and the
 * program runs on.
 */
public class PlayWavFile {

	private SourceDataLine line;

	/**
	 * Opens and starts a line for the format; a line opened before is closed first.
	 */
	public void init(AudioFormat format) {
		close();
		try {
			SourceDataLine newLine = AudioSystem.getSourceDataLine(format);
			newLine.open(format);
			newLine.start();
			line = newLine;
		} catch (LineUnavailableException | IllegalArgumentException e) {
			System.err.println("No audio output for " + format + ": " + e.getMessage());
		}
	}

	/**
	 * @param length number of bytes of data to play, whole frames
	 */
	public void play(byte[] data, int length) throws IOException {
		SourceDataLine line = this.line;
		if (line != null)
			line.write(data, 0, length);
	}

	public void close() {
		SourceDataLine line = this.line;
		this.line = null;
		if (line != null) {
			line.stop();
			line.flush();
			line.close();
		}
	}
}
