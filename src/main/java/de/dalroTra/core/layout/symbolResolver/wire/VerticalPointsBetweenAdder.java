/*
 * Queues one-point position lists that all share a fixed column x.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.util.Position;

import java.util.List;
import java.util.Queue;

public class VerticalPointsBetweenAdder extends PointsBetweenAdder {

    private int x;

    public VerticalPointsBetweenAdder(Queue<List<Position>> pointsBetween, int x) {
        super(pointsBetween);
        this.x = x;
    }

    /**
     * Each y becomes its own single-element list: with x 3, add(2, 5) queues [(3,2)] and then
     * [(3,5)].
     */
    public void add(int ... yPositions) {
        for (int y : yPositions) {
            pointsBetween.add(createPostionsList(new Position(x, y)));
        }
    }
}
