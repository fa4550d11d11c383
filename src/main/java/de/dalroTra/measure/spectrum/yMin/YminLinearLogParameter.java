package de.dalroTra.measure.spectrum.yMin;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;

/**
 * This {@link IntParameter} holds Y_Min and adapts it to the given {@link Scale} (linear/ log):<br>
 * <ul>
 * <li>When the scale changes to log, the current linear value is saved and the log value is restored
 *     (or derived from the amplitude per division on first use)<br>
 * <li>When the scale changes to linear, the current log value is saved and the linear value is restored<br>
 * <li>At log scale, a change of the amplitude per division adjusts Y_Min<br>
 * </ul> 
 */
public class YminLinearLogParameter extends IntParameter {
 
  private YminLinearLogParameterLogic logicImpl;
  
  public static final String KEY = "Start Amplitude";
  
  
  public YminLinearLogParameter(Scale scale, double currentAmplDiv) {
  
    // Starts at 0 divisions, within -100..100 in steps of 1.
    super(KEY, 0, new DynamicMinMaxIncr(-100, 100, 1));
    setBaseUnit("Div");
        
    logicImpl = new YminLinearLogParameterLogic();
  }
  
  @Override public YminLinearLogParameter clone() {
    
    YminLinearLogParameter result = (YminLinearLogParameter)super.clone();
    // Gives the clone its own copy of the saved linear and log Ymin values.
    result.logicImpl = logicImpl.clone();
    return result;
  }
  
  
  public void update(Scale scale, double currentAmplDiv) {
    
    logicImpl.updateInput(scale, currentAmplDiv); 
    // The cast truncates toward zero, e.g. -7.5 becomes -7.
    int newYmin = (int) logicImpl.getYmin(getIntValue());
    value(newYmin);
  }
}
