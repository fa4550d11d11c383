/*
 * Decodes complex samples stored as interleaved double pairs, real part first, then imaginary;
 * setByteBuffer must be called before getSignal.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

public class ByteDouble2ComplexSignal extends Byte2Signal {

    private DoubleBuffer doubleBuffer;

    @Override
    public void setByteBuffer(ByteBuffer byteBuffer) {

        super.setByteBuffer(byteBuffer);
        doubleBuffer = byteBuffer.asDoubleBuffer();
    }

    @Override
    public ComplexSignal getSignal() {

        // Both reads go through the double view, which moves its own position by 16 bytes per
        // sample and leaves byteBuffer's position unchanged.
        double real = doubleBuffer.get();
        double imag = doubleBuffer.get();

        return new ComplexSignalImpl(real, imag);
    }
}
