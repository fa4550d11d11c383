/*
 * Multiplies each input signal by a linear factor, drawn as a box symbol, with a slider from -100
 * to 100 in 0.1 steps.
 */
package de.dalroTra.system.siso.gain;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.DoubleProperty;

public class Standartization extends SISOSystem
{
	private DoubleProperty gain;


	public Standartization()
	{
		this(1);
	}

	public Standartization(double gain)
	{
		this(gain, "Normalisation");
	}
	   
	public Standartization(double gain, String name)
   {
      super();
      name(name);
      gain(gain);
      setSymbol(SystemSymbol.BOX);
   }
	
	public Standartization gain(double gain)
	{
	   getName();
	   // Unlike Gain, the label is fixed at "v" whatever name the constructor received, so
	   // Standartization(2, "Scale") still shows "v".
	   this.gain = doubleProperty(gain, "v", "");  //symbolic name
	   this.gain.slide(new DynamicMinMaxIncr(-100, 100, 0.1));
	   return this; 
	}
	
	@Override
	protected Signal getSignal(Signal input)
	{
	   return input.times(gain.value());
	}
}
