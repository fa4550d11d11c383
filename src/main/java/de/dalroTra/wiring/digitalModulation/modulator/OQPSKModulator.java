package de.dalroTra.wiring.digitalModulation.modulator;

import de.dalroTra.wiring.digitalModulation.system.IqSplitterShiftedInphaseBit;

public class OQPSKModulator extends QPSKModulator {
    public OQPSKModulator(String name, double ts, double ta, double f_tr) {
        super(name, ts, ta, f_tr);
    }

    @Override
    protected de.dalroTra.core.abstractSystem.System createIQSplitter() {
        return new IqSplitterShiftedInphaseBit();
    }
}
