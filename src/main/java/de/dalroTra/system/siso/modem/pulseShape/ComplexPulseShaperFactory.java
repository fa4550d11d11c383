package de.dalroTra.system.siso.modem.pulseShape;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.NormalizedFIR;

/**
 * An extended pulse shaper factory which converts all pulse shapers to complex
 */
public class ComplexPulseShaperFactory extends PulseShaperFactory {

	/**
	 * Converts the given realValued pulse shaper to an complex pulse shaper
	 */
	@Override
	protected SISOSystem transformPulsShaper(NormalizedFIR pulsShaper) {
		// Called only after the energy per symbol has been set, so the real filter is wrapped
		// already normalized.
		Fir2ComplexFir complexPulseShaper = new Fir2ComplexFir(pulsShaper);
		return complexPulseShaper;
	}

}
