/*
 * Computes root-raised-cosine pulse-shaper taps from a cutoff frequency and roll-off factor,
 * sampling the closed-form impulse response symmetrically around t = 0 and repairing its singular
 * points.
 */
package de.dalroTra.system.siso.fir.pulseShaper;

import de.dalroTra.system.siso.fir.RaisedCosineFilter;

public class RootRaisedCosineFilter extends RaisedCosineFilter
{
   public RootRaisedCosineFilter(double cutoffFrequency, double rollOffFactor)
   {
      super("Root-raised-cosine \npulse shaper", cutoffFrequency, rollOffFactor);
   }

   @Override
   protected synchronized void buildRectPass()
   {
      int coeff = getNumberOfCoefficients(getCutoffFrequency());
      setCoefficients(getCoefficients(coeff, getCutoffFrequency(), rollOffFactor.value(), getSamplingTime()));
   }   

   
   @Override protected synchronized double[] getCoefficients(int coeff, double fh, double a, double ta)
   {
      double[] h = new double[coeff];

      // normalisieren:
      double ts = 1.0 / (2*fh*ta);
      // ts is the symbol period in samples; fh*ta = 0.125 gives ts = 4.
      int n = 0;
      for (int t = -coeff / 2; t <= coeff / 2; t++)
      {
         if (t != 0)
         {
            h[n] = getCoefficient(t, ts, a); 
            // Where 4a*t/ts = ±1 the formula becomes 0/0, e.g. a = 0.25 and ts = 4 at t = ±4;
            // shifting t by 1e-10 steps off that point.
            if(Double.isNaN(h[n])) //for singularity (avoid division by 0)
            {  // recalculating to avoid 4a*t/ts == +/-1
               double tCorrected = t + 1e-10;
               h[n] = getCoefficient(tCorrected, ts, a);
            }
            // If still NaN, the whole table is rebuilt with the roll-off raised by 1e-7.
            if(Double.isNaN(h[n]))
            {  //recalculating with a slightly increased roll-off factor
               return getCoefficients(coeff, fh, a+1e-7, ta);
            }
         }
         else
         {  // t==0:
            // Limit of the formula at t = 0, where the general expression divides by zero.
            h[n] = (4*a+Math.PI*(1-a)) / (Math.PI*Math.sqrt(ts));
         }
         n++;
      }
      return h;
   }
   

   private double getCoefficient(double t, double ts, double a)
   {
      double zaehler = (4 * a * t / ts) * Math.cos(Math.PI * (1 + a) * t / ts) 
            + Math.sin(Math.PI * (1 - a) * t / ts);
      double nenner = (1 - Math.pow(4*a*t / ts, 2)) * Math.PI * t;
      return Math.sqrt(ts) * zaehler / nenner;
   }
   
}
