/*
 * Keeps the impulse response length as an absolute duration in seconds, so the tap count follows
 * the sampling rate.
 */
package de.dalroTra.system.siso.fir;

import de.dalroTra.property.system.DoubleProperty;

/**
 * Number of coefficients depends on the sampling rate.
 */
public abstract class TimeLimitedPulse extends NormalizedFIR
{
   protected DoubleProperty length;
   
   public TimeLimitedPulse(double lengthInAbsoluteTime)
   {
      length = doubleProperty(lengthInAbsoluteTime, getParameterName(), "s");  
   }
  
   protected String getParameterName()
   {  return "Impulse response length";
   }
   
   protected int getNumberOfCoefficients()
   {
      // Example: 1 ms at 0.1 ms sampling gives a raw ratio of 10 before hedgeNumberOfCoefficients
      // adjusts it.
      return hedgeNumberOfCoefficients(length.value() / getSamplingTime());
   }

}
