package de.dalroTra.signal.byte2Signal;

import de.dalroTra.measure.signalLogging.signal2byte.Signal2Byte;

/**
 * Pairs a reader and a writer for one sample format. Both must use the same byte layout for logged
 * files to read back.
 */
public interface SampleType {

    Byte2Signal getByte2Signal();

    Signal2Byte getSignal2Byte();

    /**
     * @return file extension postfix for this type. E.g. wave has none ("").
     */
    public String getFileExtensionPostfix();
}
