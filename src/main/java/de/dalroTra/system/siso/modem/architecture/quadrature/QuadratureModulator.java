package de.dalroTra.system.siso.modem.architecture.quadrature;

import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandModulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter.IqSplitter;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.source.CosSineGenerator;

public class QuadratureModulator extends BasebandModulator {

	// Parts:
	protected de.dalroTra.system.System iqSplitter;
	protected de.dalroTra.system.System upsampleI;
	protected de.dalroTra.system.System upsampleQ;

	private PulseShaperWrapper pulseShaperQ;

	Multiplier multI;
	Multiplier multQ;
	CosSineGenerator carrier;
	Adder adder;

	public QuadratureModulator(ModemBuilder modemBuilder) {
		super(modemBuilder);
		name("Quadrature modulator");
	}

	/** Creates the pulse shapers for I and Q. */
	@Override
	protected PulseShaperWrapper createPulseShaper() {
		pulseShaperQ = createSinglePulseShaper();
		return createSinglePulseShaper();
	}

	private PulseShaperWrapper createSinglePulseShaper() {
		PulseShaperWrapper pulseShaper = new PulseShaperWrapper();
		pulseShaper.setSymbolDuration(modem.symbolDuration());
		// Sets the energy per symbol to twice the transmission power times the symbol duration.
		// For example, power 0.5 and duration 2 give 2 × 0.5 × 2 = 2.
		pulseShaper
		.setEnergyPerSymbol(2 * modem.rates().getTransmissionPower() * modem.symbolDuration());
		return pulseShaper;
	}

	@Override /* Set impulse response and update parts. */
	public void setPulseShape(PulseShape pulseShape) {
		super.setPulseShape(pulseShape);
		pulseShaperQ.setPulseShape(pulseShape);
		createIqSplitter();
	}

	@Override
	public void createPulseShaperSwitch() {
		super.createPulseShaperSwitch();
		pulseShaperQ.createPulseShaperSwitch();
	}

	@Override /* Set impulse response and update parts. */
	public QuadratureModulator switch2PulseShape(PulseShape pulseShape) {
		super.switch2PulseShape(pulseShape);
		pulseShaperQ.switch2PulseShape(pulseShape);
		return this;
	}

	@Override
	public void createSystems() {
		adder = new Adder(false, true);
		multI = new Multiplier();
		multQ = new Multiplier();

		createIqSplitter();

		carrier = new CosSineGenerator().amplitude(1.0).phaseOffset(modem.rfRates().getPhaseOffset());
		carrier.longName("Carrier");

		carrier.frequency(modem.rfRates().getCarrierFrequency());
	}

	protected void createIqSplitter() {
		// The upsampling ratio is the samples-per-bit value, and both chains use the same ratio.
		int ratio = modem.rfRates().getSamplesPerBit();
		iqSplitter = new IqSplitter();
		upsampleI = new Upsample(ratio);
		upsampleQ = new Upsample(ratio);
	}

	/** Connects systems. */
	@Override
	public void connect() {
		connect(iqSplitter, upsampleI, getPulseShaper(), multI, adder);
		connect(iqSplitter, upsampleQ, pulseShaperQ.getPulseShaper(), multQ, adder);
		connect(carrier, multI);
		connect(carrier, multQ);
	}

	@Override
	public void label() {
		super.label();

		carrier.getOutWire(0).name("", "Carrier cos(ωt) - in-phase component");
		carrier.getOutWire(1).name("", "Carrier sin(ωt) - quadrature component");
	}

	@Override
	protected void bondPorts() {
		// Exposes the IqSplitter input and the adder output as the modulator's own ports.
		replaceInPorts(iqSplitter);
		replaceOutPorts(adder);
	}
}
