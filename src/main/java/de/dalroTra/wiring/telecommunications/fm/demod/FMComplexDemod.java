/*
 * Turns a complex input into a real output: each input sample is multiplied by the inherited
 * modulator's own complex signal, and the real part of that product becomes the output. The same
 * value is also passed to the inherited fmModulate before the next input arrives, which closes the
 * loop named in the class comment.
 */
package de.dalroTra.wiring.telecommunications.fm.demod;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.PointerComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.wiring.telecommunications.fm.FMComplexModulator;

/** 
 * Pll demodulator, based on FmComplexModulator.
 */
public class FMComplexDemod extends FMComplexModulator {

    public FMComplexDemod(String name, double ft, double km, double s) {
        super(name, ft, km, s);
        // Replaces the inherited output type, so the output wire carries real AnalogSignal values
        // instead of complex ones.
        super.getImplementation().setSignalType(AnalogSignal.zero()); // Output type of Pll
        modulatedSignal = new PointerComplexSignal(s);
    }

    @Override
    protected Signal getSignal(Signal input) {
        PointerComplexSignal product = modulatedSignal.times(input).pointerComplexSignal();
        double demod = product.re();
        AnalogSignal demodSignal = new AnalogSignal(demod);

        fmModulate(demod);

        modulatedSignal.takeTrigger(input);
        return demodSignal;
    }
}
