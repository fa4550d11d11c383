package de.dalroTra.system.siso.fir.convolute;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.Signal;

/**
 * Signal 
 * Convoluter to obtain the filter output.
 * 
 * Uses a fast shift register method with two linear shift
 * register sections connected by one pointer (offset).
 * It performs a continuous convolution, means it can process
 * infinite input signals.
 */
public class ComplexFastConvoluter extends Convoluter
{
   private Signal[] x2;
   private Signal[] x1;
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
   
   /**
    * Buffers of matching length are kept with their stored samples; only a new or resized buffer
    * starts from zero signals.
    */
   private synchronized Signal[] initX(Signal[] x)
   {  
      if(x==null || length != x.length)
      {  x =new Signal[length];
         for(int i=0; i<length; i++)
            x[i] = AnalogSignal.zero();
         return x;
      }
      return x;  
   }
   
   public synchronized Signal getSignal(Signal[] h, Signal in)
   {
      // The output carries the input's trigger, while the stored copy drops it, so the trigger is
      // not repeated in later outputs.
      Signal y = in.getZeroSignal();
      y.setTrigger(in.getTrigger());
      try
      {
      int i=0;
      // The newest sample goes one slot lower on each call, so x1[j..] pairs with h[0..]; older
      // taps continue at x2[0].
      int j=maxIndex - offset;
      x1[j] = in.clone().removeTrigger();  //clone, so the stored sample is independent of the input and carries no trigger
      for(; j<length; j++)
      {  Signal a = x1[j].times(h[i]);
         y = y.plus(a);   // Convolution sum   
         i++;
      }
      j=0;
      // h must have at least length entries; otherwise the exception is printed and the partial
      // sum is returned.
      while(i<length)
      {   // y = y + h[i]*x2[j];  
         y = y.plus(x2[j].times(h[i]));
         i++;
         j++;
      }
      
      offset++;              
      // x1 is full, so it becomes the older section and the oldest buffer is overwritten next.
      if(offset==length)
      {  offset=0;
         Signal[] tmp = x2;
         x2 = x1;
         x1=tmp;
      }
      }catch(ArrayIndexOutOfBoundsException e)
      {System.err.println(e);
      }
      
      return y;
   }

}
