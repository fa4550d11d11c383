/*
 * Passes positive inputs unchanged and outputs 0 for zero, negative or NaN input.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;

public class Rectifier extends AnalogSISOSystem {

    public Rectifier() {
        name("Rectifier");
    }

    @Override
    public double getSignal(double in) {
        return in > 0 ? in : 0;
    }
}
