/*
 * Always resolves to the FORMULAR_IN_BOX form, ignoring the component; the given symbol is changed
 * in place and the same object returned, with its size untouched.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.SymbolResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;
import de.dalroTra.layout.symbol.RcLowPassSymbol;

public class RcLowPassSymbolResolver extends SymbolResolver {

    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent,
                                Symbol symbol) {
        symbol.setSymbol(RcLowPassSymbol.FORMULAR_IN_BOX);
        return symbol;
    }


}
