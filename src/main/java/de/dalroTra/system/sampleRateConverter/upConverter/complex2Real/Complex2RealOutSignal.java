package de.dalroTra.system.sampleRateConverter.upConverter.complex2Real;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class Complex2RealOutSignal implements UpConverterOutSignal {

    private Signal signalType;
    // Store current incoming complex sample for next output.
    private ComplexSignal complexSignal;

    public Complex2RealOutSignal(Signal signalType) {
        this.signalType = signalType;
    }

    @Override
    public Signal getSyncSignal(Signal inSignal) {
    		// Store current incoming sample
        this.complexSignal = (ComplexSignal)inSignal;
        // Create the output from this sample
        return signalType.create(inSignal);
    }

    @Override
    public Signal getFillupSignal() {
    		// Use imaginary part of last incoming sample.
        return signalType.create(complexSignal.im());
    }

}
