/*
 * Decodes each 4-byte float at byteBuffer's current position into an AnalogSignal, advancing that
 * position by 4.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;

public class ByteFloat2AnalogSignal extends Byte2Signal {

    @Override
    public AnalogSignal getSignal() {

        float real = byteBuffer.getFloat();
        return new AnalogSignal(real);
    }
}
