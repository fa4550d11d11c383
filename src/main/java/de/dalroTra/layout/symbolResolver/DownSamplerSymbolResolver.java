/*
 * Resolves a down-sampler to the fixed SWITCH form, ignoring the component passed; the given
 * symbol is changed in place and the same object returned.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.layout.symbol.DownSamplerSymbol;

public class DownSamplerSymbolResolver extends SymbolResolver {

    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent,
                                Symbol symbol) {
        symbol.setSymbol(DownSamplerSymbol.SWITCH);
        return symbol;
    }
}
