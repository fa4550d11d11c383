/*
 * Gives a source a bullet symbol whose out direction is resolved from the wiring component. If no
 * out direction results, the bullet is replaced by an oval.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.symbolResolver.util.OutDirectionResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Resolves Source symbols
 */
public class SourceSymbolResolver extends SymbolResolver {

    @Override
    public Symbol resolveSymbol(final WiringComponentImpl wiringComponent, Symbol symbol) {
        symbol.setSymbol(SourceSymbol.createBullet());
        // This must follow setSymbol, because the resolver receives the freshly set bullet through
        // getSymbol cast to DirectionSymbol. Otherwise the cast would hit the previous symbol.
        setDefaultOutputDirection(wiringComponent, symbol);

        if (!symbol.hasOutDirection())
            symbol.setSymbol(SourceSymbol.OVAL);

        return symbol;
    }

    private void setDefaultOutputDirection(final WiringComponentImpl wiringComponent,
                                           Symbol symbol) {
        OutDirectionResolver.resolveOutDirection(wiringComponent, symbol, (DirectionSymbol) symbol.getSymbol());
    }
}
