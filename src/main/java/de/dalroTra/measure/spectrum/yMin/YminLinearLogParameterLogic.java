/*
 * Tracks the start amplitude of the y axis across scale switches: updateInput records the scale
 * and amplitude per division, then getYmin returns the value to use, restoring the value kept for
 * the other scale on a switch or rescaling it on log when the amplitude changes. updateInput must
 * run before getYmin, since scaleChange stays null until then and the switch on it would throw.
 */
package de.dalroTra.measure.spectrum.yMin;

import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;

public class YminLinearLogParameterLogic implements Cloneable {
  
  private Scale scale;
  private ScaleChange scaleChange;
  
  private int linearYmin = 0;
  /**
   * Any value below -1000 marks the log start as never set, so setLogYmin derives it on the first
   * switch to log.
   */
  private int logYmin = -1001;
  
  private AmplDiv amplDiv = new AmplDiv();
  
  
  private enum ScaleChange {
    NONE, LINEAR2LOG, LOG2LINEAR
  }
  
  @Override public YminLinearLogParameterLogic clone() {
    
    try
    {
      YminLinearLogParameterLogic clone = (YminLinearLogParameterLogic)super.clone();
      clone.amplDiv = amplDiv.clone();
      return clone;
    }
    catch(CloneNotSupportedException e)
    {
      throw new AssertionError();
    }
  }

  
  public void updateInput(Scale scale, double currentAmplDiv) {
    
    setScale(scale);
    amplDiv.update(currentAmplDiv); 
  }
  

  private void setScale(Scale scale) {
    
    scaleChange = ScaleChange.NONE;
    if (hasChanged(scale)) {
      switch (scale) {
      case LINEAR: 
        scaleChange = ScaleChange.LOG2LINEAR;
        break;
      case LOG: 
        scaleChange = ScaleChange.LINEAR2LOG;
        break;
      }
    }
    this.scale = scale;
  }
  
  
  private boolean hasChanged(Scale scale) {
    
    // The first call sees no previous scale and therefore never reports a change.
    if (this.scale == null) return false;
    
    if (scale != this.scale) {
      return true;
    }
    return false;
  } 
  
  
  public double getYmin(int currentYmin) {
      
    switch (scaleChange) {
    
    case LINEAR2LOG:
      linearYmin = currentYmin;
      setLogYmin(amplDiv.getValue());
      return logYmin;
      
    case LOG2LINEAR:
      logYmin = currentYmin;
      return linearYmin;
      
    case NONE:
    default:
      return getDynamicYmin(currentYmin);
    }
  }
  
  
  /**
   * Adjusts yMin at log scale if amplDiv changed, so that the top of the chart
   * (yMin + 10 divisions, times amplDiv) stays the same.
   * 
   * @param currentYmin
   * @return dynamic yMin
   */
  public double getDynamicYmin(int currentYmin) {
    
    if (scale == Scale.LOG) {
      
      if (amplDiv.hasChanged()) {
      
        // E.g. yMin -5, old amplitude 10, new 5: the top is 5*10 = 50, and 50/5 - 10 gives a new
        // yMin of 0.
        double yMaxDb = (currentYmin + 10) * amplDiv.getOldValue();
        return yMaxDb / amplDiv.getValue() - 10;
      }  
    }
    
    return currentYmin;
  }
  

  private void setLogYmin(double linearAmplDiv) {
    
    if (logYmin < -1000) { // if never set, initial, LINEAR2LOG
      
      // E.g. 1 V per division: 20*log10(10) = 20 dB, 20/5 = 4, so logYmin becomes -6.
      double dBV10Divisions = 20 * Math.log10(10 * linearAmplDiv); // dBV of 10 linear divisions
      logYmin = -10 + (int)Math.round(dBV10Divisions/5);
    }
  }
    
  
  private class AmplDiv implements Cloneable {
    
    private double amplDiv;
    private double oldAmplDiv;
    private boolean changed;
    
    @Override protected AmplDiv clone() throws CloneNotSupportedException {
      return (AmplDiv)super.clone();
    }

    public void update(double amplDiv) {
      
      // A stored zero means no value yet, so the first update adopts the input and reports no
      // change.
      if (Math2.equals(this.amplDiv, 0)) this.amplDiv = amplDiv;
      changed = !Math2.equals(amplDiv, this.amplDiv);
      if (changed) oldAmplDiv = this.amplDiv;
      this.amplDiv = amplDiv;
    }

    public boolean hasChanged() {
      return changed;
    }

    public double getValue() {
      return amplDiv;
    }

    public double getOldValue() {
      return oldAmplDiv;
    }
  }
}
