package de.dalroTra.system.siso.gain;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.property.system.DoubleGainDbProperty;

/**
 * Use for realistic mappings:
 * 
 * Attenuation [dB/km] times length [km] = net transfer attenuation [dB]
 * 
 *
 */
public class TransferAttenuation extends Gain
{
   private DoubleGainDbProperty attenuationDbPerKm;
   private DoubleGainDbProperty lengthKm;
   private DoubleGainDbProperty zusatzdämpfungDb;
   private DoubleGainDbProperty gainDb;
   
   public TransferAttenuation()
   {
      this(0);
   }

   public TransferAttenuation(double gainDb)
   {
      super();
      name("a(f)", "Transmission path");
      setSymbolResolver(new ImageSymbolResolver("optical-fiber"));
      gain(gainDb);
   }

   @Override
   protected Signal getSignal(Signal input)
   {
      // Dividing by the total attenuation's amplitude factor attenuates the signal.
      return input.times(1/gainDb.linearAmplitudeFactor());
   }

   @Override
   public TransferAttenuation gain(double gainDb)
   {
      // The values agree: 0.2 dB/km * 150 km + gainDb dB = (30 + gainDb) dB total.
      attenuationDbPerKm = doubleDbProperty(0.2, "Power attenuation coefficient", "dB/km");
      lengthKm = doubleDbProperty(150, "Length", "km");
      zusatzdämpfungDb = doubleDbProperty(gainDb, "Addition attenuation", "dB");
      this.gainDb = doubleDbProperty(0.2 * 150 + gainDb, "Total attenuation", "dB");
      return this;
   }
   
   @Override public void notifyPropertyChanged()
   {
      init();
   }
   
   /**
    * Total attenuation is read-only in effect: every property change overwrites it with the
    * derived value.
    */
   private void init()
   {
      // total attenuation [dB] = coefficient [dB/km] * length [km] + additional attenuation [dB]
      double gain = -(attenuationDbPerKm.value() * lengthKm.value()) - zusatzdämpfungDb.value();
      gainDb.setValue(-gain);
   }

}
