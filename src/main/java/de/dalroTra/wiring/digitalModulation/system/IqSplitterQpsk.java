package de.dalroTra.wiring.digitalModulation.system;

import de.dalroTra.baseSystem.Simo;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;

public class IqSplitterQpsk extends Simo {
    private boolean evenStep = true;

    private DigitalSignal state;

    public IqSplitterQpsk() {
        super(2);
        name("Mapper");
        // Because evenStep starts as true, the very first call goes to the emit branch. That call
        // puts this initial signal on output 0.
        state = new DigitalSignal(1);
    }

    @Override
    public void step(Signal sig) {

        if (!evenStep) {
            state = (DigitalSignal) sig;
            // Force zero output on the step that only stores the bit
            output(0, DigitalSignal.zero());
            output(1, DigitalSignal.zero());
        } else {
            sig.takeTrigger(state);
            Signal newSig = state.takeTrigger(sig);
            output(0, newSig);
            output(1, sig);
        }
        evenStep = !evenStep;
    }
}
