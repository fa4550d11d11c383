package de.dalroTra.core.layout.auto.layout;

import de.dalroTra.core.layout.auto.layout.def.Move;
import de.dalroTra.core.layout.auto.layout.def.SystemMove;
import de.dalroTra.core.layout.auto.wiring.Path;
import de.dalroTra.core.layout.auto.wiring.SystemPosition;

import java.util.ArrayList;

/**
 * Layouts paths with collapsed systems
 * by using collapsed layout templates with cumulated moves.
 */
public class CollapsedPathLayouter extends PathLayouter {

    /**
     * Passes false for full: collapsed templates are never full-path layouts.
     */
    public CollapsedPathLayouter(Path path, ArrayList<SystemMove> systemMoves) {
        super(path, systemMoves, false);
    }

    /**
     * Matching state kept across all path systems: i indexes systemMoves, cumulative sums the
     * shifts of skipped moves, lastPosition is the last matched system.
     */
    int i = 0;
    Move cumulative = new Move();
    SystemPosition lastPosition = null;

    /**
     * Position systems and wires from a collapsed path.
     */
    public void positionCollapsedAndUncompressed() {

        prepareUncompressed(path, systemMoves);

        // Match templates in push mode (path systems we drive through template):
        for (SystemPosition position : path) {
            // Compressed systems return below without advancing i, so they use up no template
            // move.
            SystemMove move = systemMoves.get(i);
            position(position, move);
        }
    }

    private void position(SystemPosition position, SystemMove move) {

        // Compressed systems are positioned later by the CompressedPathLayouter.
        if (position.isCompressed()) return;

        if (checkLastSystem(move, position)) {

            // If position corresponds to move:
            //      Conclude previous position
            //      and continue with next one:
            if (match(position, move)) {

                // Shifts of the moves skipped since the previous match are added to the wire move
                // of the previously matched system.
                if (lastPosition != null) {
                    lastPosition.getWirePositioner()
                            .getMove().addShifts(cumulative.getShifts());
                    nextSystemPosition = lastPosition.getNextSystemPosition();
                }
                transferMove2Position(move, position);

                lastPosition = position;
                cumulative = new Move();
                i++;

                // Otherwise skip the unmatched move, cumulate its shifts and try the next move:
            } else {
                // The shift of a path's last move is never cumulated.
                if (!move.isLastSystemInPath())
                    cumulative.addShifts(move.getMove().getShifts());
                // Marked moves are skipped later by CompressedPathLayouter.getNextUsed.
                move.markAsNotUsed();
                i++;
                // Throws IndexOutOfBoundsException when no template move is left to try.
                SystemMove nextMove = systemMoves.get(i);
                position(position, nextMove);
            }
        }
    }

    private boolean match(SystemPosition position, SystemMove move) {

        // Matches when both or neither are SiSo.
        if (position.isSiSo() && move.isSiSo() || !position.isSiSo() && !move.isSiSo()) {
            return true;

        } else {
            return false;
        }
    }
}
