package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Starts one division above the top division line, so that the subdivisions
 * above it are covered as well.
 */
public class YDiv4Subdiv extends YDiv {

    /**
     * Starts at nb max+1, one unit above the top, so the subdivisions above the first line are
     * covered; YSubdiv clips the part outside the grid.
     */
    public YDiv4Subdiv(Pixel pixel) {
        super(pixel);
        nb = pixel.params.getYRange().max + 1;
        y = pixel.grid.top - pixel.unitSize.height;
    }
}
