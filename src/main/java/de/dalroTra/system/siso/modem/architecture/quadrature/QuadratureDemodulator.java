package de.dalroTra.system.siso.modem.architecture.quadrature;

import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.simo.Splitter;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandDemodulator;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.source.CosMinusSineGenerator;

public class QuadratureDemodulator extends BasebandDemodulator {

	// Parts:
	Splitter splitter;
	Multiplier multI;
	Multiplier multQ;
	CosMinusSineGenerator carrier;
	private PulseShaperWrapper pulseShaperQ;
	public DownSample downSampleI;
	public DownSample downSampleQ;
	de.dalroTra.system.System merger;

	public QuadratureDemodulator(ModemBuilder modem) {
		super(modem);
		name("Quadrature demodulator");
	}

	@Override
	protected PulseShaperWrapper createPulseShaper() {
		pulseShaperQ = createSinglePulseShaper();
		return createSinglePulseShaper();
	}

	private PulseShaperWrapper createSinglePulseShaper() {
		PulseShaperWrapper pulseShaper = new PulseShaperWrapper();
		pulseShaper.setSymbolDuration(modem.symbolDuration());
		pulseShaper.setEnergyPerSymbol(modem.demodPulseShaperImpulseResponseEnergy());
		return pulseShaper;
	}

	@Override /* Loads impulse response and creates parts. */
	public void setPulseShape(PulseShape pulseShape) {
		super.setPulseShape(pulseShape);
		pulseShaperQ.setPulseShape(pulseShape);
		// Runs after both shapers have taken the new shape, so synchronizeDownSamples reads the
		// current pulse shape if the down-samplers do not exist yet.
		createDownSamples();
	}

	@Override /* Sets impulse response and updates parts. */
	public QuadratureDemodulator switch2PulseShape(PulseShape pulseShape) {
		super.switch2PulseShape(pulseShape);
		pulseShaperQ.switch2PulseShape(pulseShape);
		return this;
	}

	@Override /* Creates the pulse shaper switches for I and Q. */
	public void createPulseShaperSwitch() {
		super.createPulseShaperSwitch();
		pulseShaperQ.createPulseShaperSwitch();
	}

	@Override
	public void createSystems() {
		splitter = new Splitter(2);
		multI = new Multiplier("multI");
		multQ = new Multiplier("multQ");
		merger = new Merger();

		carrier = new CosMinusSineGenerator()
				.amplitude(1.0).phaseOffset(modem.rfRates().getPhaseOffset());
		carrier.longName("Carrier");

		carrier.frequency(modem.rfRates().getCarrierFrequency());

		createDownSamples();
	}

	private void createDownSamples() {

		// Both down-samplers are created together, so checking one is enough. Once they exist,
		// later setPulseShape calls keep them and do not synchronize them again.
		if (downSampleQ == null) {
			// Uses the same samples-per-bit value that QuadratureModulator passes to its
			// upsamplers, so the receiver's rate change mirrors the transmitter's.
			int ratio = modem.rfRates().getSamplesPerBit();

			downSampleI = new SynchronizationDownSample(ratio);
			downSampleQ = new SynchronizationDownSample(ratio);

			downSampleI.name("DownSample I");
			downSampleQ.name("DownSample Q");

			synchronizeDownSamples();
		}
	}

	/** Receiver must be synchronized to transmitter. **/
	protected void synchronizeDownSamples() {
		// The casts only hold while the public down-sample fields still contain
		// SynchronizationDownSample instances. Assigning a plain DownSample to either field first
		// makes this throw ClassCastException.
		getPulseShape().synchronize(
				(SynchronizationDownSample) downSampleI);
		getPulseShape().synchronize(
				(SynchronizationDownSample) downSampleQ);
	}

	/** Connects systems. */
	@Override
	public void connect() {

		connect(splitter, multI, getPulseShaper(), downSampleI, merger);
		connect(splitter, multQ, pulseShaperQ.getPulseShaper(), downSampleQ, merger);
		connect(carrier, multI);
		connect(carrier, multQ);
	}

	@Override
	public void label() {
		super.label();

		// Carrier output 0 feeds the cosine term and output 1 the negated sine term, matching the
		// CosMinusSineGenerator used here.
		carrier.getOutWire(0).name("", "cos(ωt)");
		carrier.getOutWire(1).name("", "-sin(ωt)");
	}

	@Override
	protected void bondPorts() {
		// The composite's outer ports become the splitter's input and the merger's output.
		replaceInPorts(splitter);// Source port changed to internal port
		replaceOutPorts(merger);
	}
}
