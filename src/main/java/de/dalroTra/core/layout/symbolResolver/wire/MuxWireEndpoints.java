/*
 * Endpoints for one branch of a multiplexed wire. They carry the branch index and move positions
 * from symbol collections into a ConnectionDrawer's points-between list.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.layout.util.Symbols;

import java.util.LinkedList;
import java.util.List;

public class MuxWireEndpoints extends WireEndpoints {

    int branch;

    public MuxWireEndpoints(Symbol from, Symbol to, int branch) {
        super(from, to);
        this.branch = branch;
    }

    /**
     * Copies each symbol's coordinates as a bare Position and replaces the drawer's list with the
     * copies; the source collection is then emptied.
     */
    public void setInitialPointsBetween(Symbols indexSymbols, ConnectionDrawer connectionDrawer) {
        List<Position> pointsBetween = new LinkedList<>();
        for (Position position : indexSymbols.getSymbols()) {
            pointsBetween.add(new Position(position.x, position.y));
        }
        connectionDrawer.setNewPointsBetween(pointsBetween);
        indexSymbols.getSymbols().clear();
    }

    public void addPointsBetween(ConnectionDrawer connectionDrawer, Symbols symbols) {
        // Appends copies to the drawer's current list instead of replacing it; an empty collection
        // leaves both the list and the collection untouched.
        if (!symbols.isEmpty()) {
            for (Position position : symbols.getSymbols()) {
                connectionDrawer.getPointsBetween().add(new Position(position.x, position.y));
            }
            symbols.getSymbols().clear();
        }
    }

    @Override
    public int getBranch() {
        return branch;
    }
}
