package de.dalroTra.wiring.digitalModulation.modulator;

import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.pulseShaper.HalfSine;
import de.dalroTra.system.source.CosSineGenerator;
import de.dalroTra.wiring.digitalModulation.system.IqSplitterShiftedInphaseBit;

public class MSKModulator extends QPSKModulator {
    public MSKModulator(String name, double ts, double ta, double f_tr) {
        super(name, ts, ta, f_tr);
    }

    @Override
    protected de.dalroTra.core.abstractSystem.System createIQSplitter() {
        return new IqSplitterShiftedInphaseBit();
    }

    @Override
    protected FIR createImpulseShaper(double duration) {
        // The duration passed in from DigitalModulator is 2 * ts, so each half-sine pulse lasts
        // two bit periods.
        return new HalfSine(duration);
    }

    @Override
    protected CosSineGenerator createCarrier() {
        CosSineGenerator cosSineGenerator = new CosSineGenerator();
        // Unlike QPSKModulator, this carrier is not scaled by 1/√2, and its internal trigger is
        // left as it is.
        cosSineGenerator.amplitude(1).frequency(f_tr).phaseOffset(0);
        cosSineGenerator.samplingTime(ta);
        cosSineGenerator.longName("Tr\ufffdger Inphase");
        return cosSineGenerator;
    }
}
