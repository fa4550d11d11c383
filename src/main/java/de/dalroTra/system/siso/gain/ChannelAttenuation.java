package de.dalroTra.system.siso.gain;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleAttenuationProperty;

/**
 * A ChannelAttenuation has only one parameter to read/set the (dB) attenuation.
 * The amplitude factor is calculated regarding the value of the 
 * attenuation parameter.
 *
 */
public class ChannelAttenuation extends Gain
{
   private DoubleAttenuationProperty attenuation;

   public ChannelAttenuation()
   {
      this(0);
   }

   /**
    * super() already runs the overridden gain(1), i.e. attenuation(-1); the attenuation() call
    * below replaces that property.
    */
   public ChannelAttenuation(double attenuation)
   {
      super();
      name("Channel");
      attenuation(attenuation);
      setSymbolResolver(new SystemSymbolResolver());  
   }
    
   public ChannelAttenuation attenuation(double attenuation)
   {
      this.attenuation = doubleAttenuationProperty(attenuation, "Attenuation", "dB");
      return this;
   }

   @Override
   public ChannelAttenuation gain(double gain)
   {
      return attenuation(-gain);
   }
   
   @Override
   protected Signal getSignal(Signal input)
   {  return input.times(attenuation.linearAmplitudeFactor());
   }
}
