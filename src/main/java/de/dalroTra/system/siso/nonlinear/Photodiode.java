/*
 * Squares each input sample and scales it by two slider-adjustable factors, efficiency and gain,
 * each defaulting to 1.
 */
package de.dalroTra.system.siso.nonlinear;

import de.dalroTra.baseSystem.AnalogSISOSystem;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.property.system.DoubleProperty;

/**
 * Photodiode
 * <p/>
 * a      Efficiency [A/W]
 * b      Transimpedance/Gain [V/A]
 */
public class Photodiode extends AnalogSISOSystem {

    private DoubleProperty a = doubleProperty(1, "Efficiency", "A/W");
    private DoubleProperty b = doubleProperty(1, "Gain", "V/A");

    public Photodiode() {

        name("Photodiode");
        setSymbolResolver(new ImageSymbolResolver("photodiode"));

        init();
    }

    private void init() {

        setSlider(a);
        setSlider(b);
    }

    public Photodiode a(double a) {
        this.a.setValue(a);

        return this;
    }

    public Photodiode b(double b) {
        this.b.setValue(b);

        return this;
    }

    /**
     * Sliders span -10 to 10 in steps of 0.01.
     */
    private void setSlider(DoubleProperty p) {
        p.slide(new DynamicMinMaxIncr(-10, 10, 0.01));
    }

    @Override
    public double getSignal(double in) {
        // The input is squared, so -0.5 and 0.5 give the same output. With efficiency 0.8 and gain
        // 10, input 0.5 gives 0.8*0.25*10 = 2; with the default factors, the output is just in².
        return a.value() * Math.pow(in, 2) * b.value();
    }
}
