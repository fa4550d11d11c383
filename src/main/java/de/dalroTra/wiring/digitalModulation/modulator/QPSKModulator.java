package de.dalroTra.wiring.digitalModulation.modulator;

import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.fir.Rect;
import de.dalroTra.system.source.CosSineGenerator;
import de.dalroTra.wiring.digitalModulation.system.IqSplitterQpsk;

public class QPSKModulator extends DigitalModulator {

    public QPSKModulator(String name, double ts, double ta, double f_tr) {
        super(name, ts, ta, f_tr);
    }

    @Override
    protected de.dalroTra.core.abstractSystem.System createIQSplitter() {
        return new IqSplitterQpsk();
    }

    @Override
    protected FIR createImpulseShaper(double duration) {
        return new Rect("g(t)", duration);
    }

    @Override
    protected CosSineGenerator createCarrier() {
        CosSineGenerator cosSineGenerator = new CosSineGenerator();
        // The 45° phase set here is replaced by the later call at 356, which leaves 315°.
        cosSineGenerator.amplitude(1 / Math.sqrt(2)).frequency(f_tr).phaseOffset(45);
        cosSineGenerator.samplingTime(ta);
        cosSineGenerator.longName("Tr\ufffdger");
        // The carrier's internal trigger is turned off here.
        cosSineGenerator.getTriggerManager().disableInternalTrigger();
        cosSineGenerator.phaseOffset(315);
        return cosSineGenerator;
    }
}
