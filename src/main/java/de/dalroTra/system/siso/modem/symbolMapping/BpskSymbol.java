/*
 * Sets up a symbol mapping with one bit per symbol, whose detector turns each analog sample into
 * +1 or -1.
 */
package de.dalroTra.system.siso.modem.symbolMapping;

import de.dalroTra.system.siso.nonlinear.BinaryDecider;

public class BpskSymbol extends SymbolMapping {

    public BpskSymbol() {

        super(1);

        setSymbol2Bit(new BinaryDecider());
    }
}
