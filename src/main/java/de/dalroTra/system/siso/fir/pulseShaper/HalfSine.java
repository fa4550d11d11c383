/*
 * Builds a half-sine pulse shaper whose tap count follows the configured duration.
 */
package de.dalroTra.system.siso.fir.pulseShaper;

import de.dalroTra.system.siso.fir.TimeLimitedPulse;

public class HalfSine extends TimeLimitedPulse
{

   public HalfSine(double lengthInAbsoluteTime)
   {
      super(lengthInAbsoluteTime);
      name("Half-sine \npulse shaper");
   }
   
   public static double[] getCoefficients(int taps)
   {
      double[] coefficient = new double[taps];
      // Each tap samples the sine at its centre (0.5 + i), keeping end taps nonzero and symmetric:
      // 4 taps use π/8, 3π/8, 5π/8, 7π/8.
      for (int i = 0; i < taps; i++)
         coefficient[i] = Math.sin(Math.PI * (0.5 + i) / taps);

      return coefficient;
   }
   
   @Override protected void buildNormalizedFIR()
   {
      setCoefficients(getCoefficients(getNumberOfCoefficients()));
   }
   
}
