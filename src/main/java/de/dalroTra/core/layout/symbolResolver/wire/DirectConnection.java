/*
 * Produces the wire symbols for one leg between two positions as an L shape: a start half-symbol,
 * a straight run, a corner, a second run and an end half-symbol. The caller can fix the bend
 * order. Otherwise the one-argument draw derives it from the end symbols, where a vertical wire at
 * the start or a horizontal wire at the end selects vertical-first. If drawing throws
 * PositionTakenException, the partial result is discarded and the other bend order is tried once.
 * End positions that are already Symbols get an end marker only when they are branch points or
 * wire symbols.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.CheckedSymbols;
import de.dalroTra.core.layout.PositionTakenException;
import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.UncheckedMuxWireEndSymbol;
import de.dalroTra.core.layout.symbol.WireHalfSymbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.layout.util.Symbols;

public class DirectConnection {
    private Endpoints endpoints;
    private Position from;
    private Position to;
    /**
     * Collects this leg's symbols and is what both draw methods return.
     */
    private CheckedSymbols symbols = new CheckedSymbols();
    private boolean horizontalFirst = true;

    private DirectConnection(Endpoints endpoints) {
        this.endpoints = endpoints;
        from = endpoints.getFrom();
        to = endpoints.getTo();
    }

    public static Symbols draw(Endpoints endpoints) {
        DirectConnection directConnection = new DirectConnection(endpoints);
        // Endpoints reporting isNope yield an empty result here; the two-argument draw does not
        // make this check.
        if (endpoints.isNope()) {
            return directConnection.symbols;
        }
        directConnection.horizontalFirst = directConnection.isHorizontalFirst();
        directConnection.drawDirectConnection();
        return directConnection.symbols;
    }

    public static Symbols draw(Endpoints endpoints, boolean horizontalFirst ) {
        DirectConnection directConnection = new DirectConnection(endpoints);
        directConnection.horizontalFirst = horizontalFirst;
        directConnection.drawDirectConnection();
        return directConnection.symbols;
    }

    /**
     * The retry runs outside the try, so a clash in the flipped order too reaches the caller.
     */
    public void drawDirectConnection() {
        try {
            drawDirectConnection(horizontalFirst);
        } catch (PositionTakenException e) {
            System.err.println(e);
            // Drops whatever the failed attempt had already added before the flipped order is
            // drawn.
            symbols.clear();
            drawDirectConnection(!horizontalFirst);
        }
    }

    public void drawDirectConnection(boolean horizontalFirst) {
        if (horizontalFirst) drawHorizontalFirst();
        else drawVerticalFirst();
    }

    /**
     * Example: a leg starting on a VERTICAL wire must leave it vertically, and a leg ending on a
     * HORIZONTAL wire must arrive horizontally; both mean vertical-first.
     */
    private boolean isHorizontalFirst() {
        if (endpoints.getFrom() instanceof Symbol &&
                WireSymbol.VERTICAL == ((Symbol) endpoints.getFrom()).getSymbol()) {
            return false;
        }
        if (endpoints.getTo() instanceof Symbol &&
                WireSymbol.HORIZONTAL == ((Symbol) endpoints.getTo()).getSymbol()) {
            return false;
        }
        return true;
    }

    /**
     * Horizontal run along from.y, corner at (to.x, from.y), then a vertical run down column to.x.
     */
    private void drawHorizontalFirst() {
        addFrom(getWireStartHorizontal());
        addHorizontal(from.y);
        addCornerStoneHorizontalFirst();
        addVertical(to.x);
        addTo(getWireEndVertical());
    }

    private void addFrom(CanvasFactory wireSymbol) {
        addEnd(from, wireSymbol);
    }

    private void addTo(CanvasFactory wireSymbol) {
        addEnd(to, wireSymbol);
    }

    /**
     * A plain position gets a new Symbol carrying the half-wire; an existing Symbol goes to
     * addUncheckedMuxWireEnd, which may add nothing.
     */
    private void addEnd(Position endPosition, CanvasFactory wireSymbol) {
        if (!(endPosition instanceof Symbol)) {
            Symbol symbol = new Symbol(endPosition);
            symbol.setSymbol(wireSymbol);
            symbols.add(symbol);
        } else {
            addUncheckedMuxWireEnd(endPosition, wireSymbol);
        }
    }

    private void addUncheckedMuxWireEnd(Position endPosition, CanvasFactory wireSymbol) {
        if (endPosition instanceof Symbol) {
            Symbol endSymbol = (Symbol) endPosition;
            if (isBranchPoint(endSymbol)) {
                UncheckedMuxWireEndSymbol symbol = new UncheckedMuxWireEndSymbol(endPosition);
                symbol.setSymbol(wireSymbol);
                symbols.add(symbol);
            }
        }
    }

    /**
     * True for explicit branch points and for any end already showing a wire or half-wire symbol.
     */
    private boolean isBranchPoint(Symbol endSymbol) {
        if (endSymbol.isBranchPoint()) {
            return true;
        }
        if (endSymbol.getSymbol() instanceof WireHalfSymbol ||
                endSymbol.getSymbol() instanceof WireSymbol) {
            return true;
        }
        return false;
    }

    private void addCornerStoneHorizontalFirst() {
        // The corner sits in to's column and from's row. Direction values not listed in the switch
        // add no corner.
        Position position = new Position(to.x, from.y);
        switch (endpoints.getDirection()) {
            case TOP_RIGHT:
                symbols.add(position, WireSymbol.LEFT2TOP);
                break;
            case TOP_LEFT:
                symbols.add(position, WireSymbol.TOP2RIGHT);
                break;
            case BOTTOM_RIGHT:
                symbols.add(position, WireSymbol.LEFT2BOTTOM);
                break;
            case BOTTOM_LEFT:
                symbols.add(position, WireSymbol.BOTTOM2RIGHT);
                break;
        }
    }

    /**
     * Vertical run along column from.x, corner at (from.x, to.y), then a horizontal run along
     * to.y.
     */
    private void drawVerticalFirst() {
        addFrom(getWireStartVertical());
        addVertical(from.x);
        addCornerStoneVerticalFirst();
        addHorizontal(to.y);
        addTo(getWireEndHorizontal());
    }

    /**
     * Horizontal relations are checked first so that a horizontal-first leg leaves with a
     * horizontal half; the result is null if no relation holds.
     */
    private WireHalfSymbol getWireStartHorizontal() {
        if (endpoints.right()) return WireHalfSymbol.RIGHT;
        if (endpoints.left()) return WireHalfSymbol.LEFT;
        if (endpoints.below()) return WireHalfSymbol.BOTTOM;
        if (endpoints.above()) return WireHalfSymbol.TOP;
        return null;
    }

    private WireHalfSymbol getWireEndHorizontal() {
        // End halves face back toward the start: when to lies right of from, the end half is LEFT.
        if (endpoints.right()) return WireHalfSymbol.LEFT;
        if (endpoints.left()) return WireHalfSymbol.RIGHT;
        if (endpoints.below()) return WireHalfSymbol.TOP;
        if (endpoints.above()) return WireHalfSymbol.BOTTOM;
        return null;
    }

    private WireHalfSymbol getWireStartVertical() {
        // Vertical relations are checked first to match a leg that leaves vertically.
        if (endpoints.below()) return WireHalfSymbol.BOTTOM;
        if (endpoints.above()) return WireHalfSymbol.TOP;
        if (endpoints.right()) return WireHalfSymbol.RIGHT;
        if (endpoints.left()) return WireHalfSymbol.LEFT;
        return null;
    }

    private WireHalfSymbol getWireEndVertical() {
        // Example: when to lies below from, the end half is TOP, the side the vertical run arrives
        // on.
        if (endpoints.below()) return WireHalfSymbol.TOP;
        if (endpoints.above()) return WireHalfSymbol.BOTTOM;
        if (endpoints.right()) return WireHalfSymbol.LEFT;
        if (endpoints.left()) return WireHalfSymbol.RIGHT;
        return null;
    }

    private void addCornerStoneVerticalFirst() {
        // The corner sits in from's column and to's row; direction values not listed add no
        // corner.
        Position position = new Position(from.x, to.y);
        switch (endpoints.getDirection()) {
            case TOP_RIGHT:
                symbols.add(position, WireSymbol.BOTTOM2RIGHT);
                break;
            case TOP_LEFT:
                symbols.add(position, WireSymbol.LEFT2BOTTOM);
                break;
            case BOTTOM_RIGHT:
                symbols.add(position, WireSymbol.TOP2RIGHT);
                break;
            case BOTTOM_LEFT:
                symbols.add(position, WireSymbol.LEFT2TOP);
                break;
        }
    }

    private void addHorizontal(int y) {
        // Skips both end columns, which hold the start half and the corner or end. Example: from.x
        // 2, to.x 5 and increment 1 fill columns 3 and 4.
        for (int x = endpoints.getFrom().x + endpoints.getXIncrement(); x != endpoints.getTo().x; x += endpoints.getXIncrement()) {
            symbols.add(x, y, WireSymbol.HORIZONTAL);
        }
    }

    private void addVertical(int x) {
        // Skips the start row and the end row in the same way. Example: from.y 1, to.y 4 and
        // increment 1 fill rows 2 and 3.
        for (int y = endpoints.getFrom().y + endpoints.getYIncrement(); y != endpoints.getTo().y; y += endpoints.getYIncrement()) {
            symbols.add(x, y, WireSymbol.VERTICAL);
        }
    }
}
