/*
 * Holds the number of bits per symbol, plus a bit-to-symbol system and a symbol-to-bit detector.
 * Subclasses pass the bit count to the constructor and install both systems through the protected
 * setters. If a setter is never called, its getter returns null.
 */
package de.dalroTra.system.siso.modem.symbolMapping;

public abstract class SymbolMapping {

    private int bitPerSymbol;
    private de.dalroTra.system.System symbolMapping;
    private de.dalroTra.system.System symbolDetector;

    public SymbolMapping(int bitPerSymbol) {

        this.bitPerSymbol = bitPerSymbol;
    }

    public int getBitPerSymbol() {
        return bitPerSymbol;
    }

    public de.dalroTra.system.System mapping() {
        return symbolMapping;
    }

    protected void setBit2Symbol(de.dalroTra.system.System symbolMapping) {
        this.symbolMapping = symbolMapping;
    }

    public de.dalroTra.system.System detector() {
        return symbolDetector;
    }

    protected void setSymbol2Bit(de.dalroTra.system.System symbolDetector) {
        this.symbolDetector = symbolDetector;
    }

}
