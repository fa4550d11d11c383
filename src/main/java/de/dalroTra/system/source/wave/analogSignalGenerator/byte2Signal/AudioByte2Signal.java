package de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal;

import de.dalroTra.signal.byte2Signal.Byte2Signal;

/**
 * Reads an analog bipolar signal. <signal amplitude> in the range [-1.0, 1.0]
 * is read from the bytes of <AudioFormat audioFormat>
 * 
 * 
 **/
public abstract class AudioByte2Signal extends Byte2Signal {
	/**
	 * Scale for 16-bit samples: 32767 maps to 1.0, and -32768 maps to about -1.00003.
	 */
	public final static double DOUBLE2SHORT_FACTOR = Short.MAX_VALUE;

}
