/*
 * Each instance keeps one frequency with the parameters and window it was built with; getNextX
 * hands these on to the point one real resolution bandwidth higher.
 */
package de.dalroTra.measure.spectrum;

import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

/**
 * Frequency coordinate of a spectrum beam sample. The pixel position is
 * calculated by the display window.
 */

public class FrequencyXCoordinate implements XcoordinateI
{

  private double frequency;
  private SpectrumParameters sp;
  private XYMeterWindow dispWin;

  public FrequencyXCoordinate(double f, SpectrumParameters sp, XYMeterWindow dispWin)
  {
    frequency= f;
    this.sp= sp;
    this.dispWin= dispWin;
  }
  
  @Override
  public float getXPixel()
  {
    float x= dispWin.getXCoordinate(frequency,  sp);
    return x;
  }
  
  /**
   * Computes the pixel locally as the offset from the x minimum, over the shown span (divisions
   * times frequency per division), times getXSize(); minimum 0, span 1000 and size 500 put 250 at
   * pixel 125.
   */
  public float getXPixelx()
  {
    float shiftedFrequ= (float)frequency-(float)sp.getXMinValue();
    float normxPixel= shiftedFrequ/(float)(sp.getXDivisions().getValue()*sp.getFrequencyDiv());
    return normxPixel*dispWin.getXSize();
  }


  @Override
  public double getX()
  {
    return frequency;
  }

  @Override
  public FrequencyXCoordinate getNextX()
  {
    return new FrequencyXCoordinate(frequency+sp.getRealResolutionBandwidth(),sp, dispWin);
  }

}
