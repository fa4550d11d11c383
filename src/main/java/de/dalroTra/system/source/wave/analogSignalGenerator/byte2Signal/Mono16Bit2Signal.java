/*
 * Turns each next signed 16-bit sample of byteBuffer into an AnalogSignal scaled by
 * DOUBLE2SHORT_FACTOR.
 */
package de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;

public class Mono16Bit2Signal extends AudioByte2Signal {

	@Override
	public AnalogSignal getSignal() {
		// 16 bit mono
		double signalValue = byteBuffer.getShort() / DOUBLE2SHORT_FACTOR;
		// A sample of 16384 gives about 0.5.
		return new AnalogSignal(signalValue);
	}
}
