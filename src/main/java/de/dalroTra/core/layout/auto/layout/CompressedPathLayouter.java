/*
 * Positions the compressed systems of one path after the uncompressed ones have been placed,
 * walking the path's systems alongside the template's system moves. Two cursors advance together:
 * iMove into systemMoves and iSystem into the path, with moves marked as not used skipped. Each
 * compressed system is placed at the running nextSystemPosition with a move derived from the last
 * uncompressed system's move. When that position is no longer short of the next uncompressed
 * system, PATHS.insertSystem is asked to make room.
 */
package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;
import de.dalroTra.core.layout.auto.wiring.Path;
import de.dalroTra.core.layout.auto.wiring.SystemPosition;

import java.util.ArrayList;

public class CompressedPathLayouter extends PathLayouter {

    public CompressedPathLayouter(Path path, ArrayList<SystemMove> systemMoves) {
        super(path, systemMoves, false);
    }

    int iMove = 0;
    int iSystem = 0;
    /**
     * These initializers run after the super constructor has stored systemMoves, so they can read
     * it; an empty move list makes get(0) throw during construction.
     */
    SystemMove lastMove = systemMoves.get(0);
    Move moveForNextCompressed = systemMoves.get(0).getMove();

    /**
     * Position compressed systems and wires in the path.
     */
    public void positionCompressed() {

        for (SystemPosition system : path) {
            SystemMove move = getNextUsed();

            // A compressed system takes the running position and the derived move, and its own
            // next position becomes the start for the following system.
            if (system.isCompressed()) {
                system.setSystemAndWirePositions(nextSystemPosition, moveForNextCompressed);
                nextSystemPosition = system.getNextSystemPosition(moveForNextCompressed);
                if (shiftRequired()) PATHS.insertSystem(system, path);

            } else {
                iMove++;
                if (move.isLastSystemInPath()) break;
                // Stops at the path's last move or at an uncompressed system that has no position
                // yet, leaving every later system untouched.
                if (system.getPosition() == null) break;
                lastMove = move;
                moveForNextCompressed = getMoveForNextCompressed(move);
            }
            nextSystemPosition = system.getNextSystemPosition(moveForNextCompressed);
            iSystem++;
        }
    }

    /**
     * Returns the extended move when its abs() is 1 and the move itself otherwise, so compressed
     * systems following a unit step are not placed with that same unit step.
     */
    private Move getMoveForNextCompressed(SystemMove move) {

        if (move.getMove().abs() == 1) {
            return move.getMove().extend();
        } else {
            return move.getMove();
        }
    }
    /**
     * Variant that places compressed systems with transferMove2Position from the last used move
     * instead of moveForNextCompressed; Layouter calls positionCompressed, not this one.
     */
    @SuppressWarnings("Duplicates")
    public void positionCompressedold() {
        boolean firstSystem = true;
        for (SystemPosition system : path) {
            SystemMove move = getNextUsed();

            if (system.isCompressed()) {
                transferMove2Position(lastMove, system);
                if (shiftRequired()) PATHS.insertSystem(system, path);
            } else if (!firstSystem) {
                if (system.getPosition() == null) break;
                if (!move.isLastSystemInPath())
                    nextSystemPosition = system.getNextSystemPosition();
                if (!move.isLastSystemInPath()) {
                    lastMove = move; iMove++;
                }
            } if (firstSystem) {
                nextSystemPosition = system.getNextSystemPosition();
                lastMove = move; iMove++;
                firstSystem = false;
            }
            iSystem++;
        }
    }

    private boolean shiftRequired() {
        return shiftRequired(getNextUncompressed());
    }

    /**
     * Scans forward from the current system to the index of the first uncompressed one; called on
     * a compressed system, it advances at least once.
     */
    private int getNextUncompressed() {
        int iNextUncompressed = iSystem;
        while (path.get(iNextUncompressed).isCompressed()) {
            iNextUncompressed++;
        }
        return iNextUncompressed;
    }

    private boolean shiftRequired(int iNextUncompressed) {
        SystemPosition nextUncompressed = path.get(iNextUncompressed);

        // A shift is needed when the next uncompressed system is not further than the position
        // just reached, judged along the last uncompressed move.
        return !nextUncompressed.getPosition().
                isFurther(nextSystemPosition, lastMove.getMove());
    }

    /**
     * Skips moves that CollapsedPathLayouter marked as not used, so the returned move and iMove
     * refer to a used one.
     */
    private SystemMove getNextUsed() {
        while (systemMoves.get(iMove).isNotUsed()) iMove++;
        return systemMoves.get(iMove);
    }
}
