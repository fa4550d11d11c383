/*
 * Resolves every system to the box symbol at the resolver's pixel size. The size is NORMAL unless
 * the second constructor or symbolSize() sets another.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Resolves symbol for Systems
 */
public class SystemSymbolResolver extends SymbolResolver {

    public SystemSymbolResolver() {}

    public SystemSymbolResolver(Symbol.PixelSize symbolSize) {
        symbolSize(symbolSize);
    }

    @Override
    public Symbol resolveSymbol(final WiringComponentImpl wiringComponent, Symbol symbol) {
        symbol.setSymbol(SystemSymbol.BOX);
        symbol.setSize(symbolSize);
        return symbol;
    }
}
