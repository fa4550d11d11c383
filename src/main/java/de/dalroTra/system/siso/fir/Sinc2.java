package de.dalroTra.system.siso.fir;

/**
 * Creates a weighted sine-function.
 * 
 * The deltaT parameter determines the (absolute) signal bandwidth 
 * to that the signal will be reduced.
 *
 */
public class Sinc2 extends Pulse
{
   public Sinc2(double deltaT)
   {
      super(deltaT);
      name("Sinc^2");
   }

   // sinc^2 impulse response
   //
   // Impuls length defines the bandwidth
   // See parent class Pulse.
   @Override protected void buildNormalizedFIR()
   {  int coeff = getNumberOfCoefficients();
      // t runs from -coeff/2 to coeff/2, giving coeff+1 taps for even coeff; for odd coeff the
      // last slot stays 0.
      double[] h = new double[coeff+1];
      
      // deltaT in samples: deltaT = 4 sampling times gives zeros at t = ±4, ±8 and a centre tap of
      // 0.25.
      double deltaTNorm = deltaT.value() / getSamplingTime();//Normierung von tiefpass für delta t
      
      int n = 0;
      for(int t =-coeff/2; t<=coeff/2; t++)
      {  if(t!=0)
            h[n] = getSamplingTime()/deltaT.value()*Math.pow( Math.sin(Math.PI*t/deltaTNorm) / (Math.PI*t/deltaTNorm), 2 );
         else
            h[n] = getSamplingTime()/deltaT.value();
         n++;
      }
      setCoefficients(h);
   }

}
