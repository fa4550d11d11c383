/*
 * Memoryless cubic polynomial block with four slider-adjustable coefficients, which can also be
 * set through the chainable a(), b(), c() and d().
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.property.system.DoubleProperty;

/**
 * y = a + b*x + c*x^2 + d*x^3
 */
public class NonlinearSystem extends AnalogSISOSystem {

    /**
     * All coefficients start at 0, so the block outputs 0 until one is set.
     */
    private DoubleProperty a = doubleProperty(0, "a Offset", "V");
    private DoubleProperty b = doubleProperty(0, "b", "");
    private DoubleProperty c = doubleProperty(0, "c", "/V");
    private DoubleProperty d = doubleProperty(0, "d", "/V\u00B2");

    public NonlinearSystem() {
        name("Nonlinear system");
        init();
    }

    private void init() {

        setSlider(a);
        setSlider(b);
        setSlider(c);
        setSlider(d);
    }

    public NonlinearSystem a(double a) {
        this.a.setValue(a);
        return this;
    }

    public NonlinearSystem b(double b) {
        this.b.setValue(b);
        return this;
    }

    /**
     * Each slider ranges from -10 to 10 in steps of 0.01.
     */
    private void setSlider(DoubleProperty p) {
        p.slide(new DynamicMinMaxIncr(-10, 10, 0.01));
    }


    public NonlinearSystem c(double c) {
        this.c.setValue(c);
        return this;
    }

    public NonlinearSystem d(double d) {
        this.d.setValue(d);
        return this;
    }


    @Override
    public double getSignal(double in) {
        // For a=1, b=2, c=0, d=0.5 and input 2, the output is 1 + 4 + 0 + 0.5*8 = 9.
        return a.value() + b.value() * in + c.value() * Math.pow(in, 2) + d.value() * Math.pow(in, 3);
    }
}
