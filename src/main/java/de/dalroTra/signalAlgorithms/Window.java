/*
 * Offers window choices for a selection list, each creating a RaisedCosineHamming with its own
 * coefficient. NONE always uses 1.0 and ignores rollOffFactor. HAMMING defaults to 0.54 and HANN
 * to 0.5, but given a rollOffFactor both pass it through unchanged, so the two give the same
 * window for the same argument.
 */
package de.dalroTra.signalAlgorithms;

import de.dalroTra.signalAlgorithms.windowing.RaisedCosineHamming;
import de.dalroTra.signalAlgorithms.windowing.WindowFactory;
import de.dalroTra.signalAlgorithms.windowing.WindowFunction;

public enum Window implements WindowFactory {

    NONE("none") {
        @Override
        public WindowFunction createWindowFunction() {
            return new RaisedCosineHamming(1.0);
        }

        @Override
        public WindowFunction createWindowFunction(double rollOffFactor) {
            return new RaisedCosineHamming(1.0);
        }
    },
    HAMMING("Hamming") {
        @Override
        public WindowFunction createWindowFunction() {
            return new RaisedCosineHamming(0.54);
        }

        @Override
        public WindowFunction createWindowFunction(double rollOffFactor) {
            return new RaisedCosineHamming(rollOffFactor);
        }
    },
    HANN("Raised-Cosinus") {
        @Override
        public WindowFunction createWindowFunction() {
            return new RaisedCosineHamming(0.5);
        }

        @Override
        public WindowFunction createWindowFunction(double rollOffFactor) {
            return new RaisedCosineHamming(rollOffFactor);
        }
    };

    /**
     * Display text returned by toString, e.g. "Raised-Cosinus" for HANN.
     */
    private String name;

    Window(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
