package de.dalroTra.system.siso.fir.convolute;

/**
 * Double value implementation.
 * Convoluter to obtain the filter output.
 * 
 * Uses a fast shift register method with two linear shift
 * register sectors connected by one pointer (offset).
 * It performs a continuous convolution, means it can process 
 * infinite input signals.
 */
public class FastConvoluter extends Convoluter
{
   private double[] x2;
   private double[] x1;
   private int offset = 0;
   private int length;
   private int maxIndex;

   @Override public synchronized void init(int length)
   {  this.length = length;
      x1 = initX(x1);
      x2 = initX(x2);
      maxIndex = length-1;
      offset = 0;
   }
   
   private double[] initX(double[] x)
   {  
      if(x==null || length != x.length)
      {  x =new double[length];
         for(int i=0; i<length; i++)
            x[i] = 0;
         return x;
      }
      return x;  
   }
   
   @Override public synchronized double getSignal(double[] h, double in)
   {
      double y = 0;
      int i=0;
      // Newest sample at x1[maxIndex - offset]; with length 3 the first call sums h0*x1[2] +
      // h1*x2[0] + h2*x2[1].
      int j=maxIndex - offset;
      x1[j] = in;
      for(; j<length; j++)
      {  y += h[i]*x1[j]; // Convolution sum   
         i++;
      }
      j=0;
      // Taps left over after the end of x1 read the previous section from its newest sample,
      // x2[0], on.
      while(i<length)
      {   y += h[i]*x2[j];  
         i++;
         j++;
      }
      
      offset++;              
      // After length calls x1 is full; swapping makes it the older section and reuses the oldest
      // buffer.
      if(offset==length)
      {  offset=0;
         double[] tmp = x2;
         x2 = x1;
         x1=tmp;
      }
      return y;
   }

}
