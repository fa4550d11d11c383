package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

/**
 * 
 * The size (width and height) of a subunit on the XYMeterWindow
 *
 */
public class SubunitSize extends Size {

  public void init(Pixel pixel, XYMeterParameters gbp) {
    // unitSize must already be set. Example: 50 px with 5 subdivisions gives 10 px.
    width = pixel.unitSize.width / ConfigModel.xyMeter.subdivisions;
    height = pixel.unitSize.height / ConfigModel.xyMeter.subdivisions;
  }

}
