package de.dalroTra.system.siso.fir.convolute;

/**
 * Convolutes a continuous input with an impulse response h, one sample per call.
 */
public abstract class Convoluter
{
   /**
    * Sizes the delay line for an impulse response of the given length.
    */
   public abstract void init(int length);

   /**
    * @return the output for the next input sample
    */
   public double getSignal(double[] h, double in)
   {  throw new UnsupportedOperationException(getClass().getSimpleName() + " does not convolute double values");
   }

}
