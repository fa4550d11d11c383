/*
 * Sets a direction on a DirectionSymbol only when it has none yet. The direction comes from
 * Endpoints.getDirection4 between the given symbol and a neighbouring symbol of the wiring
 * component. By default that neighbour is the first symbol of the to-side component, and
 * subclasses override getConnectedWcSymbol to pick another. A NoSuchElementException while finding
 * the neighbour or the direction leaves the direction unset.
 */
package de.dalroTra.core.layout.symbolResolver.util;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.NoSuchElementException;

public class OutDirectionResolver {

    private DirectionSymbol outDirectionSymbol;
    protected Symbol symbol;
    protected WiringComponentImpl wiringComponent;

    public static void resolveOutDirection(WiringComponentImpl wiringComponent, Symbol symbol, DirectionSymbol outDirectionSymbol) {
        OutDirectionResolver outDirectionResolver = new OutDirectionResolver(wiringComponent, symbol, outDirectionSymbol);
        outDirectionResolver.resolveOutDirection();
    }

    public OutDirectionResolver(WiringComponentImpl wiringComponent, Symbol symbol, DirectionSymbol outDirectionSymbol) {
        this.outDirectionSymbol = outDirectionSymbol;
        this.symbol = symbol;
        this.wiringComponent = wiringComponent;
    }

    /**
     * A non-null direction is never overwritten, so a second call on the same symbol changes
     * nothing.
     */
    protected void resolveOutDirection() {
        if (!hasOutDirection()) {
            try {
                // A NoSuchElementException thrown by the neighbour lookup or by getDirection4 is
                // swallowed, and the direction stays null.
                outDirectionSymbol.setDirection(getDirection());
            } catch (NoSuchElementException e) {
                // nothing to do
            }
        }
    }

    private boolean hasOutDirection() {
        if (outDirectionSymbol.getDirection() != null) {
            return true;
        }
        return false;
    }

    private Direction4 getDirection() {
        Symbol nextWcSymbol = getConnectedWcSymbol();
        return Endpoints.getDirection4(symbol, nextWcSymbol);
    }

    /**
     * Overridable hook; InDirectionResolver uses the from-side connected wire symbol instead.
     */
    protected Symbol getConnectedWcSymbol() {
        return wiringComponent.getToWC().getSymbols().getFirst();
    }
}
