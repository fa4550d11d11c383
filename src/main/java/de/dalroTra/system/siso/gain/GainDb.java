/*
 * Multiplies input by a decibel gain converted to a linear amplitude factor.
 */
package de.dalroTra.system.siso.gain;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.canvas.GainCanvas;
import de.dalroTra.property.system.DoubleGainDbProperty;

public class GainDb extends Gain
{
   private DoubleGainDbProperty gainDb;

   public GainDb()
   {
      this(0);
   }

   public GainDb(double gainDb)
   {
      super();
      name("Gain");
      gain(gainDb);
      setCanvas(new GainCanvas());
   }
   
   @Override
   public GainDb gain(double gainDb)
   {
      // The inherited constructor already reaches this override with 1, so it runs twice; GainDb's
      // own constructor then replaces that property with the requested value.
      this.gainDb = doubleDbProperty(gainDb, "Gain", "dB");
      return this; 
   }

   @Override
   protected Signal getSignal(Signal input)
   {  return input.times(gainDb.linearAmplitudeFactor());
   }
}
