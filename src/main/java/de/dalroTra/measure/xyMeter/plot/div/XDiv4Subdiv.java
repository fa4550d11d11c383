package de.dalroTra.measure.xyMeter.plot.div;

import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Starts one division left of the first division line, so that the subdivisions
 * on its left are covered as well.
 */
public class XDiv4Subdiv extends XDiv {

    /**
     * With a unit width of 50 this starts at x = -50, so the subdivisions between -50 and 0 are
     * generated and then clipped by XSubdiv.
     */
    public XDiv4Subdiv(Pixel pixel) {
        super(pixel);
        nb = -1;
        x = -pixel.unitSize.width;
    }
}
