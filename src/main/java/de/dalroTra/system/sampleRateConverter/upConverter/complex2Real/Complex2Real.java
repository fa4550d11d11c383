/*
 * Turns each complex sample into two output samples at twice the rate. On the sync step it outputs
 * a sample created from the complex input by the configured signal type; on the fill-up step it
 * outputs one created from that input's imaginary part.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.complex2Real;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverter;
import de.dalroTra.system.sampleRateConverter.upConverter.base.UpConverterOutSignal;

public class Complex2Real extends UpConverter<Complex2Real> {

    /**
     * @param outSignalType type of the created output signals
     */
    public Complex2Real(Signal outSignalType) {
        super(1, 2);
        name("Complex/Real", "Complex-to-real");
        setSymbolResolver(new SystemSymbolResolver(Symbol.PixelSize.SMALL));

        // Set here so that createOutSignal, called later from build, can read it back.
        super.getImplementation().setSignalType(outSignalType);
    }

    @Override
    protected UpConverterOutSignal createOutSignal() {
        return new Complex2RealOutSignal(getImplementation().getSignalType());
    }

}
