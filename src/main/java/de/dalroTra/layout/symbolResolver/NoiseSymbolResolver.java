/*
 * Gives a noise component the fixed OVAL source symbol regardless of the component passed; the
 * symbol is changed in place and returned, and its size is left as it was.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class NoiseSymbolResolver extends SymbolResolver {

    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent,
                                Symbol symbol) {
        symbol.setSymbol(SourceSymbol.OVAL);
        return symbol;
    }


}
