package de.dalroTra.measure.spectrum;

import de.dalroTra.core.signal.DownSampler;
import de.dalroTra.core.signal.Signal;

/**
 * <p>
 * New samples are added, until the array is complete. Adding a sample to a 
 * complete array restarts filling from the beginning.
 * <p>
 * When a sample is added, it is normalized, so that the sum of all samples added
 * gives the integrated signal.
 *
 */

public class SignalArray
{
  protected Signal[] signal;
  /**
   * The next write index, which is also the number of samples stored so far.
   */
  private int t;
  private DownSampler downSampler= new DownSampler();
  /**
   * Set by the first trigger seen. From then on, an empty array only starts filling with a trigger
   * sample.
   */
  private boolean triggerSensitive= false;
  
  public SignalArray(int size)
  {
    reset(size);
  }
  
  public Signal[] getArray()
  {
    return signal;
  }
  
  /**
   * Keeps the array and its size; only the write position and the down-sampler restart.
   */
  public void reset()
  {
    t=0;
    downSampler.reset();
  }
  
  public void reset(int size)
  {
    signal= new Signal[size];
    t=0;
    downSampler.reset();
  }


  public void setDownSample(int downSample)
  {
    downSampler.setDownSample(downSample);
  }

  /**
   * Once a trigger has been encountered, filling of an empty array only starts 
   * with a trigger signal.
   */
  public void add(Signal signal)
  {
    // The down-sampler is only consulted for samples that pass the trigger check.
    if ( isTriggered(signal) && downSampler.isDownSample())
    {
      addSignal(getNormalizedSignal(signal));
    }
  }
  
  
  private boolean isTriggered(Signal signal)
  {
    if (triggerSensitive)
    {
      if (t==0 && !signal.isTrigger())
      {
        return false;
      }
      else
      {
        return true;
      }
    }
    else
    {
      triggerSensitive= triggerSensitive || signal.isTrigger();
      return true;
    }
    
  }


  protected Signal getNormalizedSignal(Signal signal)
  {
    // Each sample is scaled by 1/N. For example, with 1024 slots every sample contributes 1/1024
    // of its value.
    return signal.times( (1)/(double)this.signal.length);
  }


  private void addSignal(Signal signal)
  {
    try
    {
      // When the array is already full, the write fails and filling restarts at index 0. The
      // sample that caused the failure is not stored.
      this.signal[t++]=  signal;
    }
    catch (ArrayIndexOutOfBoundsException e)
    {
      reset();
    }
  }


  public boolean isFull()
  {
    if (t==signal.length)
    {  return true;
    }
    else
    {
      return false;
    }
  }

  
  
}
