/*
 * Decodes one complex sample from two consecutive floats, real then imaginary, so each getSignal
 * advances byteBuffer's position by 8 bytes.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

public class ByteFloat2ComplexSignal extends Byte2Signal {

    @Override
    public ComplexSignal getSignal() {

        float real = byteBuffer.getFloat();
        float imag = byteBuffer.getFloat();

        return new ComplexSignalImpl(real, imag);
    }
}
