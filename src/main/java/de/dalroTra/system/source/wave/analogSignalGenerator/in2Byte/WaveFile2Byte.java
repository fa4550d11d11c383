package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

/**
 * Read out a wave file.
 * 
 * Read out a wave file. Intended for more easy replay of audio files.
 * 
 * The implementation is based on the <javax.sound.sampled.AudioInputStream>
 * that is basically a <java.io.InputStream> to read out the bytes.
 * 
 */
public class WaveFile2Byte extends Audio2Byte {


	String filePathName;

	InputStream inputStream;
	
	public WaveFile2Byte(String wavFileLocation) {
		filePathName = wavFileLocation;
	}

	
	@Override
	public void open() throws IOException, UnsupportedAudioFileException {

		System.out.println("Read " + filePathName);
		File file = new File(filePathName);
		// AudioSystem parses the file header, so the stream yields only sample bytes, and
		// getFormat() gives the frame size and rate.
		AudioInputStream audioIinputStream = AudioSystem.getAudioInputStream(file);

		audioFormat = audioIinputStream.getFormat();
		inputStream = audioIinputStream;
		
		
		// One signal per frame: a 16-bit stereo file has 4-byte frames, which gives 400-byte
		// blocks.
		this.initBytesPerBlock(audioFormat.getFrameSize());
	}

	@Override
	public int readBlock(byte[] readBuffer) throws IOException {
		// read() may return fewer bytes than requested. Only -1 marks the end, and it becomes an
		// EndOfFileException.
		int nBytesRead = inputStream.read(readBuffer);

		if (nBytesRead == -1)
			throw new EndOfFileException();
		return nBytesRead;
	}

	@Override
	public void close() {
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


	public String toString(){
		return filePathName;
	}

}
