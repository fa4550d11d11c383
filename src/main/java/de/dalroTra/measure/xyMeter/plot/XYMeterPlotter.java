/*
 * Draws the XY meter grid by passing one shared Pixel layout to the configured style for units,
 * axes and labels, then overlays the status symbol. The layout is computed on construction and
 * again whenever windowResizedOrParameterChanged is called.
 */
package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;

/**
 * 
 * Plotter Providing plot methods for XYMeterWindow
 *
 */
public class XYMeterPlotter {

  public XYMeterWindow window;
  public StatusSymbol statusSymbol;
  public Pixel pixel = new Pixel();



  public XYMeterPlotter(XYMeterWindow xyMeterWindow, XYMeterParameters gbp) {
    this.window = xyMeterWindow;
    // The layout reads window.getParams(), not the gbp argument.
    windowResizedOrParameterChanged();
    statusSymbol = new StatusSymbol();
  }

  public void windowResizedOrParameterChanged() {
    pixel.init(window, window.getParams());
  }

  public void setBusy(boolean busy) {
    statusSymbol.setBusy(busy);
  }

  /**
   * draws grid of XYMeterWindow
   */
  protected void drawGrid(Graphics2D g, XYMeterParameters gbp) {
    setFontForUnits(g);
    ConfigModel.xyMeter.style.drawXUnits(g, pixel);
    ConfigModel.xyMeter.style.drawYUnits(g, pixel);
    ConfigModel.xyMeter.style.drawXAxis(g, pixel);
    ConfigModel.xyMeter.style.drawYAxis(g, pixel);
    ConfigModel.xyMeter.style.drawXUnitLabels(g, pixel);
    ConfigModel.xyMeter.style.drawYUnitLabels(g, pixel);
    ConfigModel.xyMeter.style.drawXAxisLabel(g, pixel);
    ConfigModel.xyMeter.style.drawYAxisLabel(g, pixel);
    // The symbol sits 6 px left of the grid's right edge and 8 px above the grid's top.
    statusSymbol.drawStatusSymbol(g, new Point2D.Float(pixel.grid.width - 6, pixel.grid.top - 8));
  }

  protected void setFontForUnits(Graphics2D g) {
    g.setFont(new Font("Arial", Font.PLAIN, pixel.fontSize));
  }
}
