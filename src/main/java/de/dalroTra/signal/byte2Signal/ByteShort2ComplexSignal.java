/*
 * Decodes complex samples stored as pairs of 16-bit shorts, real then imaginary, turning each back
 * into a double by dividing by the complex short writer's double2ShortFactor.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteShort;

public class ByteShort2ComplexSignal extends Byte2Signal {

    @Override
    public ComplexSignal getSignal() {

        double real = byteBuffer.getShort() / ComplexSignal2ByteShort.double2ShortFactor;
        double imag = byteBuffer.getShort() / ComplexSignal2ByteShort.double2ShortFactor;

        return new ComplexSignalImpl(real, imag);
    }
}
