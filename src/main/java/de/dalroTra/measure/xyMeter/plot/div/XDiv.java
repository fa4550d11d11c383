package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.drawer.UnitDrawer;

/**
 * @see Div
 */
public class XDiv extends Div {

    /**
     * Horizontal pixel position of this line.
     */
    public float x;

    /**
     * Container for exactly one vertical division line.
     *
     * @param pixel
     */
    public XDiv(Pixel pixel) {
        super(pixel);
        nb = 0;
        x = 0;
    }

    /**
     * Moves one whole division to the right. With a unit width of 50, the lines fall at x = 0, 50,
     * 100 and so on.
     */
    public void increment() {
        nb++;
        x += pixel.unitSize.width;
    }

    public boolean hasMore() {
        // The check is inclusive: 10 divisions give lines nb = 0..10, which is 11 lines including
        // both edges.
        if (nb <= getDivisions())
            return true;
        else
            return false;
    }

    @Override
    public boolean isBoundary() {
        if (nb == 0 || nb == getDivisions()) {
            return true;
        } else {
            return false;
        }
    }

    private int getDivisions() {
        return pixel.params.getXDivisions().getValue();
    }

    /**
     * Returns the unit label of the rightmost division line.
     *
     * @param pixel
     */
    public static String getRightMostXUnitText(Pixel pixel) {
        UnitDrawer unitDrawer = new UnitDrawer(pixel);
        return unitDrawer.getXUnitLabel(pixel.params, pixel.params.getXDivisions().getValue());
    }
}
