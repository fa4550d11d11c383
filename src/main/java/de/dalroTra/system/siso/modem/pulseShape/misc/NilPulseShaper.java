package de.dalroTra.system.siso.modem.pulseShape.misc;

import de.dalroTra.system.siso.fir.NormalizedFIR;

/**Simply passes the input signal unchanged, so it can be used as 'NULL'/'NIL'.*/
public class NilPulseShaper extends NormalizedFIR {

	public NilPulseShaper() {
		super();
        name("NilPulseShape");
	}

	@Override
	protected void buildNormalizedFIR() {
        // A single unit tap passes every sample unchanged.
        double coefficient[] = {1.0};
        setCoefficients(coefficient);
	}

}
