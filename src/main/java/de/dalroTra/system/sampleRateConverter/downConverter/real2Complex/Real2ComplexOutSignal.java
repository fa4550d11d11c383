/*
 * Stores the first sample of a pair and then builds a complex value with that sample as the real
 * part and the sync sample as the imaginary part.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.real2Complex;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.base.DownConverterOutSignal;

public class Real2ComplexOutSignal implements DownConverterOutSignal {

    private Signal real;

    @Override
    public void useInSignal(Signal inSignal) {
        real = inSignal;
    }

    @Override
    public Signal getOutSignal(Signal syncInSignal) {
        // This needs useInSignal to have run first, because real is null until then and
        // analogValue would fail.
        ComplexSignal out = new ComplexSignalImpl(real.analogValue(), syncInSignal.analogValue());
        // Triggers from both inputs are carried over, so a trigger on either sample marks the
        // output.
        out.takeTrigger(real);
        out.takeTrigger(syncInSignal);
        return out;
    }
}
