/*
 * Enumerates the three output modes of the real/imaginary switch, each implementing getSignal on a
 * complex sample. The display names feed toString, and REAL_IMAGINARY_SWITCH offers all values as
 * a selectable parameter that defaults to COMPLEX.
 */
package de.dalroTra.system.siso.complexSignalConverter.realImaginarySwitch;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.featureParameter.SelectFeatureParameter;

public enum RealImaginarySwitchChoice {

    COMPLEX("Real and imaginary") {
        public Signal getSignal(ComplexSignal input) {
            return input;
        }
    },

    REAL("Real") {
        public Signal getSignal(ComplexSignal input) {
            // Builds a new complex sample from the real part alone: 3+4j gives a sample made from
            // 3.
            return new ComplexSignalImpl(input.re());
        }
    },

    IMAGINARY("Imaginary") {
        public Signal getSignal(ComplexSignal input) {
            // Sets the real part to 0 and keeps the output complex: 3+4j gives 0+4j.
            return new ComplexSignalImpl(0, input.im());
        }
    };


    private String name;

    RealImaginarySwitchChoice(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }


    public abstract Signal getSignal(ComplexSignal input);


    /**
     * Declared after the constants, so values() already holds all three.
     */
    public static final SelectFeatureParameter<RealImaginarySwitchChoice> REAL_IMAGINARY_SWITCH =
            new SelectFeatureParameter<>("Output signal", COMPLEX, values());
}
