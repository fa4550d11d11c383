/*
 * Out-signal helper for Multiplexer. It keeps a reference to the multiplexer because the logic
 * hands over only one input on sync steps, while fill-up samples must be read from input port 1
 * when requested.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.mux;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class MultiplexerOutSignal implements UpConverterOutSignal {

    private Multiplexer multiplexer;

    public MultiplexerOutSignal(Multiplexer multiplexer) {
        this.multiplexer = multiplexer;
    }

    @Override
    public Signal getSyncSignal(Signal inSignal) {
    	
        return inSignal;
    }

    /**
     * @return the signal at input port 1
     */
    @Override
    public Signal getFillupSignal() {
    	return multiplexer.getInSignal(1);
    }

}
