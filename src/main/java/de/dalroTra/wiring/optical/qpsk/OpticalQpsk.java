/*
 * Simulates an optical quadrature transceiver. Random bits pass through QAM mapping, the
 * modulator, a switchable AWGN channel, an attenuation, the demodulator and the detector into a
 * bit error meter. The source also feeds the meter directly as the reference. The modulation may
 * come from a URL parameter read before systems are created, and Eb/N0 from one read when the
 * controller is built. getModem, getChannel and configureSetup are protected hooks that a subclass
 * may replace. modem and digitalSource stay null until createSystems runs, and connect and
 * adjustMeasures use both.
 */
package de.dalroTra.wiring.optical.qpsk;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.setup.select.QamConstellations;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;
import de.dalroTra.system.siso.channel.Awgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.gain.TransferAttenuation;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.QuadratureModemOptical;
import de.dalroTra.system.siso.modem.architecture.optical.QuadratureDemodulatorOptical;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;

import java.lang.invoke.MethodHandles;

public class OpticalQpsk extends RunWiring {
  private static final long serialVersionUID = 1007L;

  protected Modem modem;
  protected Source digitalSource;
  /**
   * This runs during construction, so an overriding getChannel executes before any subclass field
   * initializers.
   */
  protected SelectableChannel channel = new SelectableChannel(getChannel(), Switch.ON);
  protected BitErrorRateMeter bitErrorMeter = new BitErrorRateMeter();

  /**
   * This sits between the channel and the demodulator and renames its output to r.
   */
  TransferAttenuation transattenuation = new TransferAttenuation();

  /**
   * The constructor sets a default constellation that setModulation replaces when a modulation
   * parameter is present.
   */
  public OpticalQpsk() {
    // set initial values used if no selections have been made in URL parameter
    new SelectQamConstellation().setValue(QamConstellation.create(2));
  }

  @Override
  public void beforeCreateSystems() {
    // Any failure is swallowed, so a missing or unknown parameter keeps the constructor's default.
    tryTakeUrlParameter();
  }

  @Override
  public void createSystems() {
    modem = getModem();
    // Sampling at the bit duration gives one bit per sample step, so 0.1e-9 s means 10 Gbit/s.
    digitalSource =
        new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.RANDOM)
            .samplingTime(modem.rates().getBitDuration());

    transattenuation.name("", "Channel attenuation");
    transattenuation.getOutWire()
        .name("r", "Received signal");

    channel.getValue()
        .getOutWire()
        .name("s'", "Transmitted signal and noise");

    // Adjust offset and gain of the optical demodulator
    if (modem.demodulator() instanceof QuadratureDemodulatorOptical) {
      // The cast is guarded by the instanceof check, so other demodulator types keep their own
      // offset and gain.
      QuadratureDemodulatorOptical demod =
          (QuadratureDemodulatorOptical) modem.demodulator();

      double offset = -0.501125;
      demod.offset
          .offsetI(offset)
          .offsetQ(offset);

      demod.standartization.gain(31.6227766);
    }
  }

  protected Modem getModem() {
    // The optical modem is selected here, before the builder runs.
    configureSetup();

    ModemBuilder modemBuilder = new ModemBuilder();

    // At 0.1 ns per bit and 50 samples per bit, samples are 2 ps apart. A 20 GHz carrier then
    // spans 1/(20e9·2e-12) = 25 samples per period.
    RfModemRates rates = new RfModemRates()
        .bitDuration(0.1e-9)
        .carrierFrequency(20e9)
        .transmissionPower(1)
        .samplesPerBit(50);

    modemBuilder.rates(rates)
        .symbol(new QamMapping());

    return modemBuilder.build();
  }

  protected Awgn getChannel() {
    return new Awgn();
  }

  protected void configureSetup() {
    new SelectModem().setValue(new QuadratureModemOptical());
  }

  @Override
  public Source connect() {
    // The argument order is the signal path. Each system feeds the next.
    connect(digitalSource,
        modem.symbol().mapping(),
        modem.modulator(),
        channel.getValue(),
        transattenuation,
        modem.demodulator(),
        modem.symbol().detector(),
        bitErrorMeter
    );

    // Reference bits for the bit error rate meter
    digitalSource.connect(bitErrorMeter);
    return digitalSource;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Optical QPSK transceiver";
    // 10000 * 100 = 1,000,000 steps per second.
    CoreConfigModel.simu.stepsPerSecond = 10000 * 100;
  }

  @Override
  public void adjustMeasures() {
    CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;

    // Both scopes sweep one bit duration, 0.1 ns.
    ConfigModel.digitalScope = new DigitalScope()
        .time(modem.rates().getBitDuration());

    ConfigModel.scope = new Scope()
        .amplitude(0.5d)
        .time(modem.rates().getBitDuration());

    ConfigModel.complexScope = new ComplexScope()
        .amplitude(0.5);

    ConfigModel.spectrum = new Spectrum()
        .amplitude(5e-9)
        .frequency(10e9)
        .resolutionBandwidth(200e6)
        .normalize(SpectrumNormalization.POWER_DENSITY)
        .averaging();

    // The spectrum is re-chained with amplitude 5, a log scale and yMin -29.
    ConfigModel.spectrum = ConfigModel.spectrum
        .amplitude(5)
        .scale(Scale.LOG)
        .yMin(-29);


    bitErrorMeter.show();

    // A separate spectrum with a 1 GHz span watches the mapper output.
    modem.symbol().mapping().getOutWire()
        .set(new Spectrum()
            .frequency(1e9)
            .yMin(-19)
        );

    // The eye pattern is derived from the shared scope. 50e-12 s is half of the 100 ps bit
    // duration.
    Scope eyePattern = ConfigModel.scope
        .display(LuminicanceOption.EYE_PATTERN)
        .time(50e-12);

    modem.demodulator().getPulseShaper().getOutWire()
        .set(eyePattern);
  }

  /**
   * This default of 10 dB is used unless the eb2n0dB parameter parses.
   */
  double eb2n0dB = 10;
  @Override
  protected Controller control(Sequencer sequencer) {
    // Each setting runs 1000 * 1000 = 1,000,000 samples.
    sequencer.samplesPerSetting(1000 * 1000);

    // This must run before eb2N0Db below, so a parameter value takes effect.
    tryTakeEbN0FromUrlParameter();

    Eb2N0Controller signal2Noise =
        new Eb2N0Controller(channel)
            .bitErrorMeter(bitErrorMeter);

    return signal2Noise
        .eb2N0Db(eb2n0dB);
  }

  private void tryTakeUrlParameter() {
    try {
      setModulation();
    } catch (Exception e) {
    }
  }

  private void setModulation() {
    // A parameter of "4" is looked up as "4-QAM". If the lookup throws, tryTakeUrlParameter
    // swallows it.
    String m = getAppletParameter("modulation");
    System.out.println("Set modulation to " + m + "-QAM");
    new SelectQamConstellation().setValue(QamConstellations.valuesOf(m + "-QAM"));
  }

  private void tryTakeEbN0FromUrlParameter() {
    try {
      // If reading or parsing fails, eb2n0dB keeps its prior value and nothing is printed.
      eb2n0dB = getAppletParameterDouble("eb2n0dB");
      System.out.println("Set eb2n0dB = " + eb2n0dB + " dB");
    } catch (Exception e) {
    }
  }

  public static void main(String[] args) {
    // lookupClass yields this class, which is passed to the starter.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
