/*
 * Captures audio from a system input line as signed 16-bit little-endian mono at 44100 Hz. open()
 * must come before readBlock(byte[]), because it opens and starts the TargetDataLine and sets the
 * block size, so 1000 samples of 2-byte frames give 2000-byte blocks.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import java.io.IOException;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.DataLine;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.TargetDataLine;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Provides a line in source, like a microphone or analog line
 * 
 * 
 */
public class LineIn extends Audio2Byte {
	TargetDataLine line;

	public LineIn() {
		this.audioFormat = new AudioFormat(44100.0f, 16, 1, true, false);
		// Set before open(), since initBytesPerBlock there multiplies by it.
		SIGNALS_PER_BLOCK = 1000;
	}

	@Override
	public void open() throws IOException, UnsupportedAudioFileException {

		DataLine.Info info = new DataLine.Info(TargetDataLine.class, audioFormat);

		if (!AudioSystem.isLineSupported(info)) {
			System.err.println("Not supported: " + audioFormat.toString());
		}

		try {
			line = (TargetDataLine) AudioSystem.getLine(info);
			line.open(audioFormat);
			line.start();
			this.initBytesPerBlock(audioFormat.getFrameSize());

		} catch (LineUnavailableException e) {
			System.err.println(e.getMessage());
			throw new IOException(e);
		}
	}

	@Override
	public int readBlock(byte[] readBuffer) throws IOException {
		// TargetDataLine.read blocks until the buffer is full unless the line stops or closes.
		return line.read(readBuffer, 0, readBuffer.length);
	}


	@Override
	public void close() {
		if (line != null) {
			line.close();
		}
	}

	@Override
	public String toString() {
		return "Micro line in";
	}

}
