package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteShort;

public class ByteShort2AnalogSignal extends Byte2Signal {

    @Override
    public AnalogSignal getSignal() {

        // Dividing by double2ShortFactor undoes the short scaling. Analog shorts share the complex
        // writer's factor.
        double real = byteBuffer.getShort() / ComplexSignal2ByteShort.double2ShortFactor;

        return new AnalogSignal(real);
    }
}
