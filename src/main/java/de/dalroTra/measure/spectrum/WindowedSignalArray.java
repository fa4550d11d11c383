package de.dalroTra.measure.spectrum;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.signalAlgorithms.windowing.SignalWindowing;

/**
 * <p>
 * The array for the new samples has twice the requested size. 
 * Samples are added, until the array is complete. The array is windowed
 * when it is read.
 * <p>
 * When a sample is added, it is normalized, so that the sum of all samples added
 * gives the integrated signal.
 *
 */
public class WindowedSignalArray extends SignalArray
{

  public WindowedSignalArray(int size)
  {
    // super(size) calls the overridden reset, so the array already holds 2*size slots once
    // construction ends.
    super(size);
  }

  
  @Override
  public Signal[] getArray()
  {
    // Windowing is applied every time the array is read.
    Signal[] windowedSignal=  SignalWindowing.window(signal);
    return windowedSignal;
  }
  
  @Override
  public void reset(int size)
  {
    super.reset(size);
    // super.reset allocates size slots first; this line replaces them with 2*size, so isFull needs
    // 2*size samples.
    signal= new Signal[2*size];
  }

  
  @Override
  protected Signal getNormalizedSignal(Signal signal)
  {
    // 2/(2*size) equals 1/size, the same scale SignalArray uses for the requested size.
    return signal.times(2/(double)this.signal.length);
  }
  
    
  
}
