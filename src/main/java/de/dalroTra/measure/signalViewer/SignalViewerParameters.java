/*
 * Declares the Signal Viewer measure type with a fixed 220 by 280 meter size, and makes
 * createMeter build a SignalViewerMeter for the given measure.
 */
package de.dalroTra.measure.signalViewer;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.measure.Parameters;
import de.dalroTra.util.windowSize.Size;

public class SignalViewerParameters extends Parameters
{
  private static final long serialVersionUID = 2111L;

  public SignalViewerParameters()
  {
    setMeasureType("Signal Viewer");
    meterSize.setExplicitSize(new Size(220, 280));
  }

  @Override
  protected MeterI createMeter(Measure observer)
  {
    return new SignalViewerMeter(observer);
  }

}
