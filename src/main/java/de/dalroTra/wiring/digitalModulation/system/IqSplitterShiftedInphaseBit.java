/*
 * Sends each input bit alternately to output 0 and then output 1, starting with 0. The other
 * output gets a zero signal of the same signal type.
 */
package de.dalroTra.wiring.digitalModulation.system;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.Signal;

public class IqSplitterShiftedInphaseBit extends Simo {
    private boolean evenStep = true;

    public IqSplitterShiftedInphaseBit() {
        super(2);
        name("Mapper");
    }

    @Override
    public void step(Signal sig) {
        Signal out = getImplementation().getSignalType().getZeroSignal();
        // The zero carries the input's trigger, so both outputs are triggered on every step.
        out.takeTrigger(sig);
        if (evenStep) {
            output(0, sig);
            output(1, out);
        } else {
            output(0, out);
            output(1, sig);
        }
        evenStep = !evenStep;
    }
}
