/*
 * Maps signal and x values to pixel coordinates. It also builds the affine transform that moves
 * already drawn beams from the old parameters to the new ones.
 */
package de.dalroTra.measure.xyMeter.plot;

import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;

import java.awt.geom.AffineTransform;

/**
 * 
 * Transforms Coordinates of Beam
 *
 */
public class BeamTransformer {

  private XYMeterWindow xyMeterWindow;


  public BeamTransformer(XYMeterWindow xyMeterWindow) {
    this.xyMeterWindow = xyMeterWindow;
  }

  /**
   * The value is negated because screen y grows downward; e.g. signal 2, offset 0, density 1 per
   * div, 10 divisions and ySize 400 give -80.
   */
  public float getYCoordinate(double signal, XYMeterParameters gbp, float ySize) {
    float y = (float) ((-signal - gbp.getOffset().value()) / gbp.getDensityPerDiv().value()
        / gbp.getYRange().getDivisions() * ySize);
    return y;
  }

  /**
   * Maps x relative to xMinValue over the full span of xDivisions times amplPerDiv; e.g. x 5, min
   * 0, 10 divisions of 1 and width 500 give 250.
   */
  public float getXCoordinate(double x, XYMeterParameters parameters, float xSize) {
    float shiftedFrequ = (float) x - (float) parameters.getXMinValue();
    float totalXValuePerDivision = (float) (parameters.getXDivisions().getValue() * parameters
        .getAmplPerDiv().value());
    float normxPixel = shiftedFrequ / totalXValuePerDivision;
    return normxPixel * xSize;
  }

  protected double transformBeam(XYMeterParameters gbp, XYMeterParameters gbpNew) {

    // y=m11.X+m12 -> 2 Parameters for m11, two for m12:
    double m11Old = getM11(0.0, gbp.getDensityPerDiv().value(), gbp);
    // Both lines are sampled at signal 0 and at the old density value, so the same two points fit
    // the old and the new mapping.
    double m12Old = getM12(0.0, gbp.getDensityPerDiv().value(), m11Old, gbp);
    double m11New = getM11(0.0, gbp.getDensityPerDiv().value(), gbpNew);
    double m12New = getM12(0.0, gbp.getDensityPerDiv().value(), m11New, gbpNew);

    // x=m00.X+m02 -> 2 Parameters for m00, m02:
    double deltaX = gbp.getAmplPerDiv().value();
    double m00Old = xyMeterWindow.getXCoordinate(deltaX, gbp);
    double m00New = xyMeterWindow.getXCoordinate(deltaX, gbpNew);
    // xMinValue expressed in whole divisions, rounded and negated, giving the shift in units of
    // one division's pixel width.
    int divShift = (int) -Math.round(gbp.getXMinValue() / gbp.getAmplPerDiv().value());
    int divShiftNew = (int) -Math.round(gbpNew.getXMinValue() / gbpNew.getAmplPerDiv().value());
    double m02Old = divShift * m00Old;
    double m02New = divShiftNew * m00New;

    // transformation y' = m11.y + m12
    double m11 = m11New / m11Old;
    // Eliminating s from y = m11Old·s + m12Old and y' = m11New·s + m12New gives y' = m11·y +
    // m12New − m11·m12Old.
    double m12 = m12New - m11 * m12Old;

    // transformation x' = m00.x + m02
    double m02 = m02Old - m02New;
    double m00 = gbp.getAmplPerDiv().value() / gbpNew.getAmplPerDiv().value();
    AffineTransform affineTransform = new AffineTransform(m00, 0.0, 0.0, m11, m02, m12);
    // Beams are transformed in place only when they exist; the returned m00 is the horizontal
    // scale factor.
    if (xyMeterWindow.beams != null) {
      xyMeterWindow.beams.transform(affineTransform);
    }
    return m00;
  }

  /**
   * Slope between two samples of the window's y mapping; y1 and y2 must differ.
   */
  private double getM11(double y1, double y2, XYMeterParameters gbp) {
    return (xyMeterWindow.getYCoordinate(y2, gbp) - xyMeterWindow.getYCoordinate(y1, gbp))
        / (y2 - y1);
  }

  private double getM12(double y1, double y2, double m11, XYMeterParameters gbp) {
    return (xyMeterWindow.getYCoordinate(y1, gbp) + xyMeterWindow.getYCoordinate(y2, gbp) - m11
        * (y1 + y2)) / 2.0;
  }
}
