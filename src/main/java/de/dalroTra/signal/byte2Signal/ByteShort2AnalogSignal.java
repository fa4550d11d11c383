package de.dalroTra.signal.byte2Signal;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.measure.signalLogging.signal2byte.AnalogSignal2ByteShort;

public class ByteShort2AnalogSignal extends Byte2Signal {

    @Override
    public AnalogSignal getSignal() {

        // Dividing by the analog writer's double2ShortFactor undoes the short scaling.
        double real = byteBuffer.getShort() / AnalogSignal2ByteShort.double2ShortFactor;

        return new AnalogSignal(real);
    }
}
