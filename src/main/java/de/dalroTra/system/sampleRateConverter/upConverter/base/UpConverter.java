/*
 * Base for converters that raise the sample rate. The constructor installs UpConversionLogic with
 * the output rate as its ratio, and build hands that logic the subclass's out-signal helper, so
 * build must run before samples are requested. build is final, so subclasses only supply
 * createOutSignal.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.base;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.system.sampleRateConverter.SampleRateConverter;

/**
 * Template method pattern
 */
public abstract class UpConverter<T extends UpConverter<T>> extends SampleRateConverter<T> {

    public UpConverter(int inRate, int outRate) {
        super(inRate, outRate);
        UpConversionLogic logic = new UpConversionLogic(sampleRates.getOutRate(), this);
        this.logic = logic;
        name("↑N");
        setSymbolResolver(new SystemSymbolResolver(Symbol.PixelSize.SMALL));
    }

    protected abstract UpConverterOutSignal createOutSignal();


    @Override
    public final void build() {
        ((UpConversionLogic) logic).setOutSignal(createOutSignal());
    }
}
