/*
 * Swaps the analytic demodulator's pulse shaper for a ComplexPulseShaperWrapper, which is given
 * the modem's symbol duration and demodulator impulse response energy. Everything else is
 * inherited from AnalyticDemodulator.
 */
package de.dalroTra.system.siso.modem.architecture.quadrature.complexOscillator;

import de.dalroTra.system.siso.modem.architecture.analytic.AnalyticDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

public class ComplexDemodulator extends AnalyticDemodulator {

	public ComplexDemodulator(ModemBuilder modemBuilder) {
		super(modemBuilder);
	}

	@Override
	protected PulseShaperWrapper createPulseShaper() {
		// The declared type stays PulseShaperWrapper, so the base class handles it like any other
		// shaper.
		PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();
		pulseShaper.setSymbolDuration(modem.symbolDuration());
		pulseShaper.setEnergyPerSymbol(modem.demodPulseShaperImpulseResponseEnergy());
		return pulseShaper; // TODO impulsResponseEnergy...unterteilen in AnalyticPulseShaper und RealPulsShaper
	}
}
