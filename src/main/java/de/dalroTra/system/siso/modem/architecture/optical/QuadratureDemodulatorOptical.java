/*
 * Optical I/Q receiver in which an optical splitter feeds two branches. Each branch adds a
 * local-laser carrier component, detects with a photodiode, pulse shapes and down samples. The
 * branches meet in a Merger followed by a complex offset and a Standartization gain. A second
 * pulse shaper serves the Q branch, and every pulse-shape call is applied to it as well. Both
 * pulse shapers and both down samplers are set while the superclass constructor runs, before the
 * photodiodes exist.
 */
package de.dalroTra.system.siso.modem.architecture.optical;

import de.dalroTra.baseSystem.MisoSystem;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.SynchronizationDownSample;
import de.dalroTra.system.simo.OpticalSplitter;
import de.dalroTra.system.siso.OffsetComplex;
import de.dalroTra.system.siso.gain.Standartization;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandDemodulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.Merger;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.siso.nonlinear.Photodiode;
import de.dalroTra.system.source.CosMinusSineGenerator;
import de.dalroTra.util.UniCode;

/**
 * Optical demodulator
 *
 * TODO Register in Modem, test offset
 *
 */
public class QuadratureDemodulatorOptical extends BasebandDemodulator {

  OpticalSplitter   splitter;
  MisoSystem addI;
  MisoSystem addQ;
  Photodiode photoDiodeI;
  Photodiode photoDiodeQ;
  CosMinusSineGenerator carrier;
  /**
   * It has no initializer, so the value assigned by createPulseShaper during the superclass
   * constructor is kept.
   */
  private PulseShaperWrapper pulseShaperQ;

  public DownSample downSampleI;
  public DownSample downSampleQ;
  de.dalroTra.system.System        merger;

  /**
   * These are public so that callers can replace them. Both follow the merger in the Q chain of
   * connect.
   */
  public OffsetComplex offset = new OffsetComplex().offsetI(-0.5007455).offsetQ(-0.5007455);
  public Standartization standartization = new Standartization(35.0);

  public QuadratureDemodulatorOptical(ModemBuilder modem) {
    super(modem);
    photoDiodeI = new Photodiode();
    photoDiodeQ = new Photodiode();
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
    // Energy is transmit power × 0.5 × the demodulator impulse-response energy, so power 2 and
    // energy 1 give 1.
    pulseShaper.setEnergyPerSymbol(modem.rates().getTransmissionPower() * .5 *
        modem.demodPulseShaperImpulseResponseEnergy()); // todo .5 oder .25 ????
    return pulseShaper;
  }

  @Override
  public void setPulseShape(PulseShape pulseShape) {
    super.setPulseShape(pulseShape);
    pulseShaperQ.setPulseShape(pulseShape);

    // The superclass constructor may call this before createSystems, so the down samplers can be
    // built here first.
    createDownSamples();
  }

  @Override
  public QuadratureDemodulatorOptical switch2PulseShape(PulseShape pulseShape) {
    super.switch2PulseShape(pulseShape);
    pulseShaperQ.switch2PulseShape(pulseShape);
    return this;
  }

  @Override
  public void createPulseShaperSwitch() {
    super.createPulseShaperSwitch();
    pulseShaperQ.createPulseShaperSwitch();
  }

  public void createSystems() {
    splitter      = new OpticalSplitter();
    addI = new Adder();
    addQ = new Adder();
    addI.getOutWire().name("d'" + UniCode.getSubscript(1));
    addQ.getOutWire().name("d''₁");


    merger        = new Merger();
    // The local carrier has unit amplitude and takes its phase offset and frequency from the RF
    // rates.
    carrier   = new CosMinusSineGenerator().amplitude(1).phaseOffset(modem.rfRates().getPhaseOffset());
    carrier.longName("Locallaser");
    carrier.frequency(modem.rfRates().getCarrierFrequency());
    carrier.setSymbolResolver(new ImageSymbolResolver("locallaser"));

    createDownSamples();
  }

  private void createDownSamples() {
    // The guard ensures that calls from both setPulseShape and createSystems build the pair only
    // once.
    if(downSampleQ == null) {

      int ratio = modem.rfRates().getSamplesPerBit();

      downSampleI = new SynchronizationDownSample(ratio);
      downSampleQ = new SynchronizationDownSample(ratio);
      downSampleI.name("DownSample I");
      downSampleQ.name("DownSample Q");

      // Both down samplers use the RF samples per bit and are aligned by the current pulse shape.
      synchronizeDownSamples();
    }
  }

  protected void synchronizeDownSamples() {
    getPulseShape().synchronize((SynchronizationDownSample) downSampleI);
    getPulseShape().synchronize((SynchronizationDownSample) downSampleQ);
  }

  public void connect() {
    connect(splitter, addI, photoDiodeI, getPulseShaper(), downSampleI, merger);
    // The Q chain continues past the merger through offset and standartization, which bondPorts
    // uses as the output.
    connect(splitter, addQ, photoDiodeQ, pulseShaperQ.getPulseShaper(), downSampleQ, merger, offset, standartization);
    // The carrier feeds both adders; label names its two outputs cos(ωt) and -sin(ωt).
    connect(carrier, addI);
    connect(carrier, addQ);
  }

  public void label() {
    // The super call names the composite's output wire first; the remaining lines name the
    // internal wires of both branches.
    super.label();
    carrier.getOutWire(0).name("","cos(ωt)");
    carrier.getOutWire(1).name("","-sin(ωt)");

    addI.getOutWire().name("d'1");
    addQ.getOutWire().name("d''1");

    photoDiodeI.getOutWire().name("d'2");
    photoDiodeQ.getOutWire().name("d''2");

    downSampleI.getInWire().name("d'3");
    downSampleQ.getInWire().name("d''3");
  }

  @Override
  protected void bondPorts() {
    replaceInPorts(splitter);
    replaceOutPorts(standartization);
  }

}
