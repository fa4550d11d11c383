/*
 * Turns a signal sample into one number for measurement: REAL takes its analog value and ABSOLUTE
 * takes signal.abs(). Each constant's toString gives a lowercase label.
 */
package de.dalroTra.measure.probabilitydensity.properties.value;

import de.dalroTra.core.signal.Signal;

/**
 * How to measure the value.
 */
public enum Value {
    REAL {
        @Override
        public String toString() {
            return "real";
        }

        @Override
        public double getValue(Signal signal) {
            return signal.analogValue();
        }
    },

    ABSOLUTE {
        @Override
        public String toString() {
            return "absolute";
        }

        @Override
        public double getValue(Signal signal) {
            return signal.abs();
        }
    };

    /**
     * Shared fallback; both constants override it, and REAL returns the same analog value.
     */
    public double getValue(Signal signal) {
        return signal.analogValue();
    }
}
