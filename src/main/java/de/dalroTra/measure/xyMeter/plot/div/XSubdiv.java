/*
 * Walks the subdivision lines after one main x-division: it starts one subunit to the right of the
 * given XDiv and skips positions left of the grid. hasMore stops when nb reaches the configured
 * subdivision count or x reaches the grid's right edge.
 */
package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Iterates the x-subdivision lines following an XDiv.
 */
public class XSubdiv extends XDiv {

    public XSubdiv(Pixel pixel, XDiv xDiv) {
        super(pixel);
        nb = 1;
        x = xDiv.x + pixel.subunitSize.width;
        while (pixel.gridX.isLeftOutside(x)) {
            increment();
        }
    }

    @Override
    public void increment() {
        nb++;
        x += pixel.subunitSize.width;
    }

    @Override
    public boolean hasMore() {
        // With 5 subdivisions, nb runs from 1 to 4, giving four lines between two main divisions.
        if (nb < ConfigModel.xyMeter.subdivisions &&
                x < pixel.gridX.right) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isBoundary() {
        return false;
    }
}
