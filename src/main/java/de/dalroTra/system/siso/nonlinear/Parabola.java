/*
 * Memoryless quadratic block with three slider-adjustable coefficients (range -10 to 10) and
 * chainable setters that return the block itself.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.property.system.DoubleProperty;

public class Parabola extends AnalogSISOSystem {

    private DoubleProperty a = doubleProperty(0, "a", "").slide(-10, 10);
    private DoubleProperty b = doubleProperty(0, "b", "").slide(-10, 10);
    private DoubleProperty c = doubleProperty(0, "c", "").slide(-10, 10);

    public Parabola() {
        name("Parabola \n\ny=ax\u00B2+bx+c");
    }

    public Parabola a(double a) {
        this.a.setValue(a);

        return this;
    }

    public Parabola b(double b) {
        this.b.setValue(b);

        return this;
    }

    public Parabola c(double c) {
        this.c.setValue(c);

        return this;
    }

    @Override
    public double getSignal(double in) {
        // The coefficients start at 0, so the output is 0 until they are set. With a=1, b=-2, c=1,
        // input 3 gives 9 - 6 + 1 = 4.
        return a.value() * Math.pow(in, 2) + b.value() * in + c.value();
    }
}
