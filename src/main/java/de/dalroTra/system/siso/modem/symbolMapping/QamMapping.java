/*
 * Builds a QAM symbol mapping. Its bits per symbol come from the currently selected QAM
 * constellation, and it pairs a bit-to-symbol system with a symbol-to-bit detector.
 */
package de.dalroTra.system.siso.modem.symbolMapping;

import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol.Bit2Symbol;
import de.dalroTra.system.sampleRateConverter.upConverter.symbolDetection.qam.Symbol2Bit;

public class QamMapping extends SymbolMapping {

    public QamMapping() {
        super(getBits());

        setBit2Symbol(new Bit2Symbol());

        setSymbol2Bit(new Symbol2Bit());
    }

    /**
     * Static, because it runs as the super(...) argument, before the instance exists.
     */
    private static int getBits() {
        return new SelectQamConstellation().getImpl().getBitsPerSymbol();
    }
}
