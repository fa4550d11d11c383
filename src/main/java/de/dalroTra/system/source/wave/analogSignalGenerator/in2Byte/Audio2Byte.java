package de.dalroTra.system.source.wave.analogSignalGenerator.in2Byte;

import javax.sound.sampled.AudioFormat;

/**
 * Abstraction of an Audio file or stream object. Read out samples as ByteBuffer.
 * 
 * Depending on the content of the underlying object the returned samples may be
 * nothing else than integer numbers in a given bit range.
 * <p>
 * To read a block of samples use <code>readBlock()</code>
 * 
 **/
public abstract class Audio2Byte extends In2Byte {

	/** Defines the format of the audio data. All data of the audio file or line 
	 * is organized in frames. The format defines the number of channels 
	 * per frame and the number of bytes per frame. */
	protected AudioFormat audioFormat;
	




	/**
	 * @return The sample rate in samples per second
	 */
	public double getSampleRate() {
		// Only valid once audioFormat is set: LineIn sets it in its constructor, WaveFile2Byte in
		// open().
		return audioFormat.getSampleRate();
	}

	/**
	 * @return the audio file format
	 */
	public AudioFormat getAudioFormat(){
		// Null for file sources until open() has run.
		return audioFormat;
	}
	
}
