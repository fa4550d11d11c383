/*
 * Fills in a missing direction for a symbol from the wire symbol connected to it on the from side
 * of the wiring component. It reuses every step of OutDirectionResolver and changes only which
 * neighbouring symbol is consulted.
 */
package de.dalroTra.core.layout.symbolResolver.util;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

public class InDirectionResolver extends OutDirectionResolver {

    /**
     * Builds a resolver and runs it once; the inherited resolution keeps a direction that is
     * already set.
     */
    public static void resolveDirection(WiringComponentImpl wiringComponent, Symbol symbol, DirectionSymbol outDirectionSymbol) {
        InDirectionResolver inDirectionResolver = new InDirectionResolver(wiringComponent, symbol, outDirectionSymbol);
        inDirectionResolver.resolveOutDirection();
    }

    public InDirectionResolver(WiringComponentImpl wiringComponent, Symbol symbol, DirectionSymbol outDirectionSymbol) {
        super(wiringComponent, symbol, outDirectionSymbol);
    }

    @Override
    protected Symbol getConnectedWcSymbol() {
        // Asks the from-side component for the symbol connected to this one, where the parent uses
        // the first symbol of the to-side component.
        return wiringComponent.getFromWC().getSymbols().getConnectedWireSymbol(symbol);
    }
}
