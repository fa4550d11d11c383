/*
 * Maps the analog sample file types to a matching reader and writer pair and resolves a type from
 * a file path. Each constant's getByte2Signal and getSignal2Byte return a new converter on every
 * call. WAVE uses the same short converters as SHORT, and it differs only in having no extension
 * postfix. File paths are resolved by comparing the extension, with its postfix dropped, against
 * each constant's name.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.measure.signalLogging.signal2byte.AnalogSignal2ByteDouble;
import de.dalroTra.measure.signalLogging.signal2byte.AnalogSignal2ByteFloat;
import de.dalroTra.measure.signalLogging.signal2byte.AnalogSignal2ByteShort;
import de.dalroTra.measure.signalLogging.signal2byte.Signal2Byte;

public enum SampleTypeAnalog implements SampleType {

    SHORT("short") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteShort2AnalogSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new AnalogSignal2ByteShort();
        }
    },

    FLOAT("float") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteFloat2AnalogSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new AnalogSignal2ByteFloat();
        }
    },

    DOUBLE("double") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteDouble2AnalogSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new AnalogSignal2ByteDouble();
        }
    },

    /**
     * Shares the short encoding with SHORT; only the extension and postfix differ.
     */
    WAVE("wav") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteShort2AnalogSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new AnalogSignal2ByteShort();
        }

        @Override
        public String getFileExtensionPostfix() {
            return "";
        }
    };

    /**
     * Used both as toString and as the extension stem that getSampleType matches against.
     */
    private String name;

    private SampleTypeAnalog(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * @return file extension postfix for analog types, "a". Wave has none ("").
     */
    @Override
    public String getFileExtensionPostfix() {

        // Every constant except WAVE inherits this postfix, so the full extensions are "shorta",
        // "floata" and "doublea".
        return "a";
    }

    /**
     * @return the extension without its postfix, e.g. "short" for "my.dir/signal.shorta", "wav"
     *         for "signal.wav"
     */
    public static String getFileSampleType(String filePathName) {

        // Without a dot, lastIndexOf gives -1 and the whole path is taken as the extension.
        String extension = filePathName.substring(filePathName.lastIndexOf('.') + 1);
        // Drops the postfix "a" or "c"; wav has none.
        return extension.equals(WAVE.toString()) ? extension : extension.substring(0, extension.length() - 1);
    }

    /**
     * Returns null when no constant's name equals the stripped extension, e.g. "signal.txt" gives
     * "tx" and so null.
     */
    public static SampleTypeAnalog getSampleType(String filePathName) {

        String fileSampleType = getFileSampleType(filePathName);

        for (SampleTypeAnalog sampleType : SampleTypeAnalog.values()) {
            if (sampleType.toString().equals(fileSampleType)) {
                return sampleType;
            }
        }

        return null;
    }
}
