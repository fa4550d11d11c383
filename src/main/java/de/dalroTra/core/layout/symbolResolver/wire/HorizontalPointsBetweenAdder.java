/*
 * Queues one-point position lists that all share a fixed row y.
 */
package de.dalroTra.core.layout.symbolResolver.wire;

import de.dalroTra.core.layout.util.Position;

import java.util.List;
import java.util.Queue;

public class HorizontalPointsBetweenAdder extends PointsBetweenAdder {

    private int y;

    public HorizontalPointsBetweenAdder(Queue<List<Position>> pointsBetween, int y) {
        super(pointsBetween);
        this.y = y;
    }

    /**
     * Each x becomes its own single-element list: with y 4, add(1, 7) queues [(1,4)] and then
     * [(7,4)].
     */
    public void add(int ... xPositions) {
        for (int x : xPositions) {
            pointsBetween.add(createPostionsList(new Position(x, y)));
        }
    }
}
