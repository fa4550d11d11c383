/*
 * Maps the complex sample file types to a matching reader and writer pair, mirroring the analog
 * enum but with the postfix "c". Each call to getByte2Signal or getSignal2Byte creates a new
 * converter. WAVE reuses the short converters. Path resolution borrows
 * SampleTypeAnalog.getFileSampleType, so both enums parse extensions identically.
 */
package de.dalroTra.signal.byte2Signal;

import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteDouble;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteFloat;
import de.dalroTra.measure.signalLogging.signal2byte.ComplexSignal2ByteShort;
import de.dalroTra.measure.signalLogging.signal2byte.Signal2Byte;

public enum SampleTypeComplex implements SampleType {

    SHORT("short") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteShort2ComplexSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new ComplexSignal2ByteShort();
        }
    },

    FLOAT("float") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteFloat2ComplexSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new ComplexSignal2ByteFloat();
        }
    },

    DOUBLE("double") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteDouble2ComplexSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new ComplexSignal2ByteDouble();
        }
    },

    /**
     * Same converters as SHORT; it differs only in its name and the empty postfix.
     */
    WAVE("wav") {

        @Override
        public Byte2Signal getByte2Signal() {
            return new ByteShort2ComplexSignal();
        }

        @Override
        public Signal2Byte getSignal2Byte() {
            return new ComplexSignal2ByteShort();
        }

        /**
         * Wave file has no extension postfix.
         */
        @Override
        public String getFileExtensionPostfix() {
            return "";
        }
    };

    private String name;

    private SampleTypeComplex(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * @return file extension postfix for complex types, "c". Wave has none ("").
     */
    @Override
    public String getFileExtensionPostfix() {

        // Gives "shortc", "floatc" and "doublec" for every constant except WAVE.
        return "c";
    }

    public static SampleTypeComplex getSampleType(String filePathName) {

        // The analog parser strips any one trailing letter, so an analog path such as "x.floata"
        // also resolves here, to FLOAT.
        String fileSampleType = SampleTypeAnalog.getFileSampleType(filePathName);

        for (SampleTypeComplex sampleType : SampleTypeComplex.values()) {
            if (sampleType.toString().equals(fileSampleType)) {
                return sampleType;
            }
        }

        // Returned when nothing matches, for instance for an unknown extension.
        return null;
    }
}
