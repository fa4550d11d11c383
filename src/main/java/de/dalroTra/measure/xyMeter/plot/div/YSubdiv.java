/*
 * Walks the subdivision lines below one main y-division: it starts one subunit below the given
 * YDiv and skips positions that gridX reports as above the top. hasMore stops at the configured
 * subdivision count or past the grid bottom.
 */
package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Iterates the y-subdivision lines following a YDiv.
 */
public class YSubdiv extends YDiv {

    public YSubdiv(Pixel pixel, YDiv yDiv) {
        super(pixel);
        nb = 1;
        y = yDiv.y + pixel.subunitSize.height;
        while (pixel.gridX.isTopOutside(y)) {
            increment();
        }
    }

    @Override
    public void increment() {
        nb++;
        y += pixel.subunitSize.height;
    }

    @Override
    public boolean hasMore() {
        if (nb < ConfigModel.xyMeter.subdivisions &&
                y <= pixel.gridX.bottom) {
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
