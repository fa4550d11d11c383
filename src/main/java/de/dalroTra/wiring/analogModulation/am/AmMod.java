package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.property.system.DoubleProperty;

/**
 * AM modulator with two inputs.
 * 
 * output = (carrier amplitude + signal * km) * carrier
 * 
 * (the carrier needs to be connected to the second input port)
 */
public class AmMod extends MisoSystem {
 
	/** modulator constant [1/V] */
	private DoubleProperty km;
	private DoubleProperty s;

	public AmMod(double km) {
		super("AM-Modulator", 2);
		this.km = doubleProperty(km, "Modulatorkonstante km", "");
		this.s = doubleProperty(1.0,"Tr\ufffdgeramplitude", "V");
	}
	
	@Override
	public AnalogSignal getSignal() {
		// Input 0 carries the modulating signal; its signal object is reused for the output value.
		AnalogSignal scourceSignal = (AnalogSignal) getTerminationInPorts().getSignal(0); 
		
		double q = scourceSignal.analogValue();
		double carrier = getTerminationInPorts().get(1).getAnalogSignalValue();
		
		// Example: s = 1 V, q = 0.5, km = 0.8 gives (1 + 0.4) × carrier = 1.4 × carrier.
		double out = (s.value()+ q*km.value()) * carrier;
		
		AnalogSignal outSignal = scourceSignal.setAnalogValue(out);
		
		return outSignal;
	}

}
