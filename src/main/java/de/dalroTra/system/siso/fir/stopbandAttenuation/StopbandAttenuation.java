/*
 * Lists selectable stopband attenuation levels, each carrying a display label, a unitless integer
 * and two roll-off factors.
 */
package de.dalroTra.system.siso.fir.stopbandAttenuation;

/** 
 *Cutoff filter 20 * log10(deltaConvolved) = Stopband attenuation
 *
 */
public enum StopbandAttenuation
{
   DB_40("40 dB", 6, 0.41, 1.0),
   DB_60("60 dB", 10, 0.13, 0.54300),
   DB_80("80 dB", 14, 0.21, 0.54),
   DB_100("100 dB", 24, 0.3, 0.54),
   DB_120("120 dB", 38, 0.239, 0.514);

   public String name;
   public int deltaTs; // unitless
   public double rollOffFactor;
   public double rollOffWindow;

   StopbandAttenuation(String name, int deltaTs, double rollOffFactor, double rollOffWindow)
   {
      this.name = name;
      this.deltaTs = deltaTs;
      this.rollOffFactor = rollOffFactor;
      this.rollOffWindow = rollOffWindow;
   }

   /**
    * Returns the label, so a selection shows "40 dB" rather than the constant name DB_40.
    */
   @Override
   public String toString()
   {
      return name;
   }
}
