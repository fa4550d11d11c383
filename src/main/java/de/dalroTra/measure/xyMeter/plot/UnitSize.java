package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

/**
 * 
 * The size (width and height) of a unit on the XYMeterWindow
 *
 */
public class UnitSize extends Size {

  public void init(Pixel pixel, XYMeterParameters gbp) {
    // Example: grid width 500 with 10 divisions gives 50 px per unit.
    width = pixel.grid.width / gbp.getXDivisions().getValue();
    height = pixel.grid.height / gbp.getYRange().getDivisions();
  }

}
