/*
 * Decodes analog samples stored as 8-byte doubles: setByteBuffer builds a double view of the
 * buffer, and each getSignal turns the next double into an AnalogSignal.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;

import java.nio.ByteBuffer;
import java.nio.DoubleBuffer;

public class ByteDouble2AnalogSignal extends Byte2Signal {

    private DoubleBuffer doubleBuffer;

    @Override
    public void setByteBuffer(ByteBuffer byteBuffer) {

        super.setByteBuffer(byteBuffer);
        // The view starts at the buffer's current position and keeps its own position, so reads
        // never advance byteBuffer itself.
        doubleBuffer = byteBuffer.asDoubleBuffer();
    }

    @Override
    public AnalogSignal getSignal() {

        double real = doubleBuffer.get();
        return new AnalogSignal(real);
    }
}
