/*
 * Holds a caller-owned queue of position lists that subclasses append to; the queue reference is
 * kept, not copied.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.util.Position;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class PointsBetweenAdder {
    protected Queue<List<Position>> pointsBetween;

    public PointsBetweenAdder(Queue<List<Position>> pointsBetween) {
        this.pointsBetween = pointsBetween;
    }

    /**
     * Returns a new LinkedList in argument order; with no arguments it is empty.
     */
    public static List<Position> createPostionsList(Position... positions) {
        List<Position> result = new LinkedList<>();
        for (Position position : positions) {
            result.add(position);
        }
        return result;
    }
}
