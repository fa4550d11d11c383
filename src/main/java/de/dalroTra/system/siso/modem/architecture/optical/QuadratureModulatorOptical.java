package de.dalroTra.system.siso.modem.architecture.optical;

import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.system.sampleRateConverter.upConverter.upSample.Upsample;
import de.dalroTra.system.siso.modem.architecture.baseband.BasebandModulator;
import de.dalroTra.system.siso.modem.architecture.quadrature.iqSplitter.IqSplitter;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;
import de.dalroTra.system.source.complex.ComplexSineGenerator;

/**
 * Optical modulator
 *
 * TODO Register in Modem
 *
 */
public class QuadratureModulatorOptical extends BasebandModulator {

  protected de.dalroTra.system.System iqSplitter;
  protected de.dalroTra.system.System upsampleI;
  protected de.dalroTra.system.System upsampleQ;
  /**
   * Set by createPulseShaper inside the superclass constructor; with no initializer, that value
   * persists.
   */
  private PulseShaperWrapper pulseShaperQ;

  MachZehnderInterferoMeter interferoMeter;
  ComplexSineGenerator carrier;

  public QuadratureModulatorOptical(ModemBuilder modemBuilder) {
    super(modemBuilder);
    name("Quadrature modulator optical");
  }

  @Override
  protected PulseShaperWrapper createPulseShaper() {
    pulseShaperQ = createSinglePulseShaper();
    return createSinglePulseShaper();
  }

  private PulseShaperWrapper createSinglePulseShaper() {
    PulseShaperWrapper pulseShaper = new PulseShaperWrapper();

    pulseShaper.setSymbolDuration(modem.symbolDuration());
    // Each branch gets twice the transmit power times the symbol duration, so power 1 and duration
    // 0.5 give 1.
    pulseShaper.setEnergyPerSymbol(2.0* modem.rates().getTransmissionPower() *
            modem.symbolDuration());
    return pulseShaper;
  }

  @Override
  public void setPulseShape(PulseShape pulseShape) {
        super.setPulseShape(pulseShape);
        pulseShaperQ.setPulseShape(pulseShape);
        // Rebuilds the splitter and both upsamplers on each call, replacing the previous objects.
        createIqSplitter();
  }

  @Override
  public void createPulseShaperSwitch() {
    super.createPulseShaperSwitch();
    pulseShaperQ.createPulseShaperSwitch();
  }

  @Override
  public QuadratureModulatorOptical switch2PulseShape(PulseShape pulseShape) {
    super.switch2PulseShape(pulseShape);
    pulseShaperQ.switch2PulseShape(pulseShape);
    return  this;
  }

  public void createSystems() {
    interferoMeter = new MachZehnderInterferoMeter();
    createIqSplitter();
    // The laser carrier has amplitude √2, and its frequency and phase offset come from the RF
    // rates.
    carrier   = new ComplexSineGenerator().amplitude(Math.sqrt(2.0)).phaseOffset(modem.rfRates().getPhaseOffset());
    carrier.longName("Laser");
    carrier.frequency(modem.rfRates().getCarrierFrequency());
  }

  protected void createIqSplitter() {
    int ratio = modem.rfRates().getSamplesPerBit(); // TODO Only RF ? Side-Effekte als IQ-Modulator ???
    iqSplitter    = new IqSplitter();
    // Both branches upsample by the full RF samples per bit.
    upsampleI     = new Upsample(ratio);
    upsampleQ     = new Upsample(ratio);
  }

  public void connect() {
    connect(carrier, interferoMeter);
    connect(iqSplitter, upsampleI, getPulseShaper(), interferoMeter);
    connect(iqSplitter, upsampleQ, pulseShaperQ.getPulseShaper(), interferoMeter);
  }

  public void label() {
    super.label();
    carrier.name("Laser", "Laserdiode ");
    carrier.setSymbolResolver(new ImageSymbolResolver("laserdiode"));
  }

  @Override
  protected void bondPorts() {
    // The input enters at the splitter, and the output leaves from the interferometer.
    replaceInPorts(iqSplitter);
    replaceOutPorts(interferoMeter);
  }

}
