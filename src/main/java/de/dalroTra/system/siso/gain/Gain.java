/*
 * Multiplies each input signal by a linear factor held in a slider property ranging from -100 to
 * 100 in 0.1 steps.
 */
package de.dalroTra.system.siso.gain;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.layout.canvas.GainCanvas;
import de.dalroTra.property.system.DoubleProperty;

public class Gain extends SISOSystem
{
	private DoubleProperty gain;

	public Gain()
	{
		this(1);
	}

	public Gain(double gain)
	{
		this(gain, "Gain");
	}
	   
	public Gain(double gain, String name)
   {
      super();
      name(name);
      gain(gain);
      setCanvas(new GainCanvas());
   }
	
	public Gain gain(double gain)
	{
	   // The property is labelled with the current system name, which the constructor sets before
	   // calling gain(), so Gain(2, "Amp") shows "Amp".
	   String name = getName();
	   this.gain = doubleProperty(gain, name, "");
	   this.gain.slide(new DynamicMinMaxIncr(-100, 100, 0.1));
	   return this; 
	}

	@Override
	protected Signal getSignal(Signal input)
	{
	   return input.times(gain.value());
	}

}
