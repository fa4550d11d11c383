/*
 * Replaces all symbols of a wire with a single triple-arrow marker of size 1 by 3. The marker sits
 * one row above the from-side symbol, midway in x between the from and to symbols, and carries an
 * arrow toward the to symbol.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.symbol.ParallelWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.wire.WireImpl;

public class ParallelConnection {

    public ParallelConnection(WireImpl wire) {
        Symbol symbol = getSymbol(wire);
        symbol.setSymbol(ParallelWireSymbol.TRPLE_ARROWS);
        symbol.setSymbolSize(1, 3);
        setWireDirectionArrow(symbol, wire);
        // The marker is built before the wire's symbols are cleared, and it is added after the
        // clear so that it survives.
        removeExistingSymbols(wire);
        wire.addSymbol(symbol);
    }

    private void removeExistingSymbols(WireImpl wire) {
        wire.getSymbols().clear();
    }

    private Symbol getSymbol(WireImpl wire) {

        Symbol fromSystem = SimpleWireEndpoints.getFromSymbol(wire);
        Symbol toSystem = SimpleWireEndpoints.getToSymbol(wire, 0);

        // Integer division truncates the midpoint: a from x of 2 and a to x of 7 give x 4.
        return new Symbol((fromSystem.x + toSystem.x) / 2, fromSystem.y - 1);


    }

    private void setWireDirectionArrow(Symbol symbol, WireImpl wire) {
        Symbol toSystem = SimpleWireEndpoints.getToSymbol(wire, 0);
        // Direction from the marker to the to-side symbol of out-port 0.
        Direction4 direction4 = Endpoints.getDirection4(symbol, toSystem);
        symbol.setWireDirectionArrow(direction4);
    }


}
