/*
 * Converts each input sample to a real analog signal by taking its analogValue. The system
 * declares an AnalogSignal zero as its signal type and uses a small symbol.
 */
package de.dalroTra.system.siso.complexSignalConverter;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;

public class ToReal extends SISOSystem {

    public ToReal() {
        name("Real");
        setSymbolResolver(new SystemSymbolResolver(Symbol.PixelSize.SMALL));
        super.getImplementation().setSignalType(AnalogSignal.zero());

    }

    protected Signal getSignal(Signal input) {
        return new AnalogSignal(input.analogValue());
    }
}
