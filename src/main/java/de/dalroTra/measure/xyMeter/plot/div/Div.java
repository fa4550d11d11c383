package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Acts as a base class for vertical and horizontal division line descriptions.
 */
public abstract class Div {

    /**
     * Number of this division line.
     */
    public int nb = 0;

    Pixel pixel;

    public Div(Pixel pixel) {
        this.pixel = pixel;
    }

    /**
     * True for the first and last line of the grid.
     */
    public abstract boolean isBoundary();
}
