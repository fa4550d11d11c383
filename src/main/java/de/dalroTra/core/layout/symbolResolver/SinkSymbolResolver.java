/*
 * Gives a sink a bullet symbol whose in-direction is resolved from the wiring component, and
 * replaces it with an oval when the symbol ends up without an out direction.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.symbolResolver.util.InDirectionResolver;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Resolves symbols for sinks
 */
public class SinkSymbolResolver extends SymbolResolver {

    @Override
    public Symbol resolveSymbol(final WiringComponentImpl wiringComponent, Symbol symbol) {
        symbol.setSymbol(SourceSymbol.createBullet());
        // This must come after setSymbol, because the resolver gets the bullet through getSymbol
        // cast to DirectionSymbol. Called earlier, the cast would apply to whatever symbol was set
        // before.
        setDefaultInDirection(wiringComponent, symbol);

        if (!symbol.hasOutDirection())
            symbol.setSymbol(SourceSymbol.OVAL);

        return symbol;
    }

    private void setDefaultInDirection(final WiringComponentImpl wiringComponent,
                                       Symbol symbol) {
        InDirectionResolver.resolveDirection(wiringComponent, symbol, (DirectionSymbol) symbol.getSymbol());
    }
}
