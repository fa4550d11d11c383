/*
 * Mixes each 16-bit stereo frame of byteBuffer, left sample then right, into one mono
 * AnalogSignal.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;

public class Stereo16Bit2MonoSignal extends AudioByte2Signal {

	@Override
	public AnalogSignal getSignal() {
		// 16 bit stereo, mix right and left channel
		double leftChannel = byteBuffer.getShort() / DOUBLE2SHORT_FACTOR;
		double rightChannel = byteBuffer.getShort() / DOUBLE2SHORT_FACTOR;
		// Left 0.5 and right -0.1 give 0.2.
		return new AnalogSignal((leftChannel + rightChannel) / 2);
	}
}
