package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.drawer.UnitDrawer;

/**
 * Container for exactly one horizontal division line.
 * A YDiv abstracts the difficulties of drawing the boundary lines:
 * - detecting the top and bottom line
 */
public class YDiv extends Div {

    public float y = 0;

    public YDiv(Pixel pixel) {
        super(pixel);
        // Line numbers count down to the range minimum while y grows downward from the grid top.
        nb = pixel.params.getYRange().max;  // the # of the 1st in the loop decreasing line number
        y = pixel.grid.top;
    }

    public void increment() {
        nb--;
        y += pixel.unitSize.height;
    }

    public boolean hasMore() {
        // The check is inclusive: a range of -4..4 gives 9 lines. If min is greater than max, no
        // line is produced.
        if (nb >= pixel.params.getYRange().min)
            return true;
        else
            return false;
    }

    @Override
    public boolean isBoundary() {
        if (isTop() || isBottom()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isTop() {
        if (nb == pixel.params.getYRange().max) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isBottom() {
        if (nb == pixel.params.getYRange().min) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns the longest unit label of all horizontal division lines.
     *
     * @param pixel
     */
    public static String getLongestYUnitText(Pixel pixel) {
        // "Longest" means the most characters, and the first label wins a tie. The result is empty
        // when the range yields no lines.
        UnitDrawer unitDrawer = new UnitDrawer(pixel);
        String yUnitText = "";
        YDiv yDiv = new YDiv(pixel);
        while (yDiv.hasMore()) {
            // Labels are derived from the density-per-division parameter.
            String nextYUnitText = unitDrawer.getYUnitLabel(yDiv.nb, pixel.params.getDensityPerDiv().getParameter());
            if (nextYUnitText.length() > yUnitText.length()) {
                yUnitText = nextYUnitText;
            }
            yDiv.increment();
        }
        return yUnitText;
    }
}
