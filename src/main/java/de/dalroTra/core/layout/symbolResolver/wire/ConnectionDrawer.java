/*
 * Routes one branch of a wire as orthogonal legs and passes the resulting symbols to a
 * WireSymbolCommitter. Callers set the WireEndpoints and, if they need them, intermediate points,
 * then call drawConnection. That call clears the branch's old symbols, draws each leg with
 * DirectConnection and commits the branch. Without intermediate points a single leg is drawn,
 * using a bend order fixed once from the wire in the constructor.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.CheckedSymbols;
import de.dalroTra.core.layout.ConnectionsAnalysator;
import de.dalroTra.core.layout.WireSymbolCommitter;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.wire.WireImpl;

import java.util.LinkedList;
import java.util.List;

public class ConnectionDrawer {
    private WireEndpoints wireEndpoints;
    private WireSymbolCommitter draftSymbols;

    private List<Position> pointsBetween = new LinkedList<>();
    /**
     * Stays true unless setHorizontalFirst finds a mux on the from side and no merge on the to
     * side.
     */
    private boolean horizontalFirst = true;

    public ConnectionDrawer(WireImpl wire) {
        draftSymbols = new WireSymbolCommitter(wire);
        setHorizontalFirst(wire);
    }

    public void setWireEndpoints(WireEndpoints wireEndpoints) {
        this.wireEndpoints = wireEndpoints;
    }

    /**
     * The given list is kept, not copied, so clearPointsBetween and later appends act on the
     * caller's list.
     */
    public void setNewPointsBetween(List<Position> pointsBetween) {
        this.pointsBetween = pointsBetween;
    }

    public List<Position> getPointsBetween() {
        return pointsBetween;
    }

    public void clearPointsBetween() {
        pointsBetween.clear();
    }

    public void drawConnection() {
        // wireEndpoints must be set before this call, because both the clear and the commit use
        // its branch.
        draftSymbols.clearBranch(wireEndpoints.getBranch());
        if (!pointsBetween.isEmpty()) {
            Position from = wireEndpoints.getFrom();
            // Example: from A through P1 and P2 to B draws A-P1, P1-P2 and P2-B; each leg picks
            // its own bend order from its end symbols.
            for (Position pointBetween : pointsBetween) {
                Endpoints stage = new Endpoints(from, pointBetween);
                drawDirectConnection(stage);
                from = pointBetween;
            }
            Endpoints lastStage = new Endpoints(from, wireEndpoints.getTo());
            drawDirectConnection(lastStage);
        } else {
            // Only this single-leg case uses the wire-level bend order.
            drawDirectConnection(wireEndpoints, horizontalFirst );
        }
        draftSymbols.commitBranch(wireEndpoints);
    }

    private void drawDirectConnection(Endpoints position, boolean horizontalFirst ) {
        add(DirectConnection.draw(position, horizontalFirst));
    }

    public void drawDirectConnection(Endpoints position) {
        add(DirectConnection.draw(position));
    }

    private void add(Symbols draw) {
        draftSymbols.getSymbols(wireEndpoints.getBranch()).add(draw);
    }

    private void setHorizontalFirst(WireImpl wire) {
        // The merge check runs second, so a wire that is both a branch and a merge ends up
        // horizontal-first.
        if (isBranch(wire)) horizontalFirst = false;
        if (isMerge(wire)) horizontalFirst = true;
    }

    private boolean isBranch(WireImpl wire) {
        try {
            // Any exception while inspecting the from-side component counts as not a branch.
            return wire.getFromWC().isMux();
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isMerge(WireImpl wire) {
        try {
            // A merge needs more than one in-port on the to-side component and that component on
            // all longest paths; any exception counts as no merge.
            if (wire.getToWC().getInPorts().getPorts().size() > 1) {
                if (ConnectionsAnalysator.INSTANCE.isInAllLongestPaths(wire.getToWC())) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void commit() {
        draftSymbols.commit();
    }

    /**
     * getSymbols and getDraftSymbols return the same committer object under two types.
     */
    public CheckedSymbols getSymbols() {
        return draftSymbols;
    }

    public Symbols getDraftSymbols() {
        return draftSymbols;
    }
}
