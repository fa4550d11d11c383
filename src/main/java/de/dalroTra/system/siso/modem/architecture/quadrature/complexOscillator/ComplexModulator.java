/*
 * Turns the analytic modulator into a complex-carrier modulator whose chain ends in a ToReal
 * conversion. It uses a ComplexPulseShaperWrapper whose energy per symbol comes from rfRates()
 * rather than rates(). The inherited parts are built by the base createSystems before ToReal is
 * added.
 */
package de.dalroTra.system.siso.modem.architecture.quadrature.complexOscillator;

import de.dalroTra.system.siso.complexSignalConverter.ToReal;
import de.dalroTra.system.siso.modem.architecture.analytic.AnalyticModulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.pulseShape.ComplexPulseShaperWrapper;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

public class ComplexModulator extends AnalyticModulator {

	// Parts:
	ToReal toReal;

	public ComplexModulator(ModemBuilder modemBuilder) {
		super(modemBuilder);
		name("EquivalentComplexModulator");
	}

	/** Creates the complex pulse shaper. */
	@Override
	protected PulseShaperWrapper createPulseShaper() {
		PulseShaperWrapper pulseShaper = new ComplexPulseShaperWrapper();
		pulseShaper.setSymbolDuration(modem.symbolDuration());

		// 2x wegen cos² => Summationsregel; 1/2 der verteilten Gesamtleistung pro Squarewave
		pulseShaper
		.setEnergyPerSymbol(2 * modem.rfRates().getTransmissionPower() * modem.symbolDuration());
		return pulseShaper;
	}

	@Override
	public void createSystems() {
		// Builds the inherited parts that connect and bondPorts use, namely upsample, mult and
		// carrier.
		super.createSystems();

		toReal = new ToReal();
	}

	@Override
	/** Connects systems. */
	public void connect() {
		// The signal runs through upsample, then the complex pulse shaper, then the carrier
		// multiplier, and ToReal produces the real output.
		connect(upsample, getPulseShaper(), mult, toReal);
		connect(carrier, mult);
	}

	@Override
	protected void bondPorts() {
		// Makes upsample the input and toReal the output.
		replaceInPorts(upsample);
		replaceOutPorts(toReal);
	}
}
