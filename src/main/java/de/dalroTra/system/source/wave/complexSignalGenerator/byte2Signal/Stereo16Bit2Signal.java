/*
 * Turns each pair of consecutive 16-bit samples in the inherited byteBuffer into one complex
 * value: the first short divided by DOUBLE2SHORT_FACTOR is the real part, the second the imaginary
 * part.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator.byte2Signal;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.source.wave.analogSignalGenerator.byte2Signal.AudioByte2Signal;

public class Stereo16Bit2Signal extends AudioByte2Signal {

    @Override
    public ComplexSignal getSignal() {
        double real = byteBuffer.getShort() / DOUBLE2SHORT_FACTOR;
        double imag = byteBuffer.getShort() / DOUBLE2SHORT_FACTOR;
        return new ComplexSignalImpl(real, imag);
    }
}
