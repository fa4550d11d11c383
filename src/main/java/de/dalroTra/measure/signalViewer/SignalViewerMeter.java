/*
 * Shows samples as text in a SignalViewerWindow, one line each from toString(4); meterBulk appends
 * each sample through meter and then sends the collected text to the window once.
 */
package de.dalroTra.measure.signalViewer;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.Meter;
import de.dalroTra.core.signal.Signal;

public class SignalViewerMeter extends Meter
{
  private String display="";

  public SignalViewerMeter(Measure measure)
  {
    super(measure);
    reset();

    this.setMeterWindow(new SignalViewerWindow(this));

  }

  @Override
  public void meterBulk(Signal signalSet)
  {
    // With more than one parallel signal the text is cleared for every bulk; otherwise it is
    // cleared only at a trigger sample.
    boolean hasMoreIterables= signalSet.getSize()>1;
    if (hasMoreIterables)
    {
      display="";
    }
    for (Signal parallelSignal : signalSet)
    {
      for (Signal signal : parallelSignal)
      {
        if (!hasMoreIterables)
        {
          if (signal.isTrigger())
          {
            display="";
          }
        }
        meter(signal);
      }
    }
    SignalViewerWindow window= (SignalViewerWindow) getMeterWindow();
    window.displaySignal(display);
  }
  

  @Override
  public void meter(Signal inSignal)
  {
    display= display+inSignal.toString(4)+"\n";
  }
}
