/*
 * Builds an OFDM transmit chain: random data from a pilot-pattern generator is QAM-mapped by a
 * modem and passed through the IFFT of the selected UniversalOfdm into a sink. The constructor
 * first writes a manual OFDM configuration and then sets global selections for the modem, pulse
 * shape, samples per bit and OFDM type. createSystems builds the modem, source, bit error meter
 * and an AWGN channel, which connect, adjustMeasures and control then read. control drives an
 * Eb/N0 controller over the selectable channel with the bit error meter.
 */
package de.dalroTra.wiring.test.layout;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.OfdmEb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.setup.integer.SelectOfdm;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellationImpl;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.channel.sets.SelectAwgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.setup.SamplesPerBit;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.siso.ofdm.UniversalOfdm;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.digitalSignalGenerator.PilotPattern;

/**
 * Modulate parallel systems, like OFDM.
 */
public class ParallelSystems extends RunWiring {
  static final long serialVersionUID = -3790L;

  DigitalSignalGenerator source;
  SelectOfdm ofdm = new SelectOfdm();
  Modem modem;
  BitErrorRateMeter bitErrorMeter;

  /**
   * The manual OFDM parameters are written before setConfig selects the UniversalOfdm.
   */
  public ParallelSystems() {
    setOfdmConfig();
    setConfig();
  }

  void setConfig() {
    new TransmissionPower().setFullTransmissionPowerOverruleUser(1.0);

    new SelectModem().setValue(new VoidModem());
    new PulseShapeSetup().setValue(new RectPulseShape());
    new SamplesPerBit().setValue(4); // power of two for OFDM!
    // Replaces the field initialiser's SelectOfdm with whatever setValue returns, which connect
    // later asks for its IFFT.
    ofdm = new SelectOfdm().setValue(new UniversalOfdm());
  }

  @Override
  public void createSystems() {
    // connect and adjustMeasures dereference modem, and control uses bitErrorMeter, so these
    // fields must be filled here before those methods run.
    modem = getModem();
    source = new DigitalSignalGenerator(new PilotPattern());
    bitErrorMeter = new BitErrorRateMeter();
    setChannel();
  }

  /**
   * Turns the AWGN selector off, installs the channel from createChannel, then calls
   * processDependencies after the new value is in place.
   */
  private void setChannel() {
    new SelectAwgn().setValue(Switch.OFF);
    new SelectableChannel();
    new SelectableChannel().setValue(createChannel());
    new SelectableChannel().processDependencies();
  }

  private Modem getModem() {
    ModemBuilder modemBuilder = new ModemBuilder();
    // The modem uses a 4 MHz carrier and QAM symbol mapping; only its mapping stage enters the
    // chain in connect.
    RfModemRates rates = new RfModemRates().carrierFrequency(4e6);
    modemBuilder.rates(rates).symbol(new QamMapping());
    return modemBuilder.build();
  }

  @Override
  public Source connect() {
    // Data path: generator, then the modem's symbol mapping, then the OFDM IFFT, then the sink.
    connect(source, modem.symbol().mapping(), ofdm.getValue().getIfft(), new Sink());
    return source;
  }

  @Override
  public void adjustMeasures() {
    // The scope window spans 20 bit durations taken from the modem's rates.
    ConfigModel.scope = new Scope().amplitude(0.2).time(modem.rates().getBitDuration() * 20);
    ConfigModel.complexScope = new ComplexScope().amplitude(0.2).time(10e-6);

    ConfigModel.spectrum = new Spectrum().amplitude(0.01).frequency(100e3).resolutionBandwidth(10e3).averaging();
    // Continues from the spectrum set just above, raising the amplitude from 0.01 to 5 and
    // switching to a logarithmic scale with a y minimum of -13.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).scale(Scale.LOG).yMin(-13);
  }

  @Override
  protected Controller control(Sequencer sequencer) {
    // The controller gets the bit error meter from createSystems and a single value, 1.0, added to
    // its sweep.
    OfdmEb2N0Controller eb2N0 = new OfdmEb2N0Controller(new SelectableChannel());
    eb2N0.initSequencer(sequencer);
    eb2N0.bitErrorMeter(bitErrorMeter);
    eb2N0.add(1.0);
    return eb2N0;
  }

  void setOfdmConfig() {
    // config refers to the shared OfdmConfigs.MANUAL object, so the assignments below change that
    // constant for every other user as well.
    OfdmConfig config = OfdmConfigs.MANUAL;
    // An FFT size of 8 is the power of two that the samples-per-bit note in setConfig refers to.
    config.fftSize = 8;
    config.nG = 0;
    config.bitrateBrutto = 1e6;
    config.modulation = new QamConstellationImpl(2);
    SelectOfdmConfig.INSTANCE.setManual(config);
  }

  Channel createChannel() {
    // We could try to separate channels at the single carriers further, as long as the carrier are orthogonal.
    return new Awgn();
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Parallel system layout";
    CoreConfigModel.simu.stepsPerSecond = 1000;
  }

  @Override
  public void doWiringLayout() {

  }
}
