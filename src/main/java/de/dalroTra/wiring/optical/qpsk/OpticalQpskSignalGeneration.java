/*
 * Reuses the Qam wiring to produce clean optical QPSK signal plots rather than error-rate runs.
 * createSystems is replaced to build a fresh channel, the modem from the local getModem, and a
 * predefined bit pattern, with no renaming or demodulator tuning. doAdaptations then switches the
 * channel noise off. configure slows the simulation to 75 steps per second and sizes a wide, short
 * main window with bold strokes. The measures and Eb/N0 controller repeat those of OpticalQpsk on
 * the inherited fields.
 */
package de.dalroTra.wiring.optical.qpsk;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.Eb2N0Controller;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.SingleQueueSignalSynchronizer;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.DigitalScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.setup.select.QamConstellations;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.symbolMapping.QamMapping;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.util.windowSize.AbsoluteWidth;
import de.dalroTra.util.windowSize.Size;
import de.dalroTra.wiring.wirelessCommunications.modulation.Qam;

public class OpticalQpskSignalGeneration extends Qam {
  private static final long serialVersionUID = 1007L;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "QPSK optical signal generation (for signal plots)";
    // At 75 steps per second the waveforms can be watched and captured.
    CoreConfigModel.simu.stepsPerSecond = 75;

    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
    // This width of 1400 fits inside the 1980-pixel main window set below.
    ConfigModel.xyMeter.width = new AbsoluteWidth(1400);

    CoreConfigModel.simu.signalSynchronizer = new SingleQueueSignalSynchronizer(1);
    CoreConfigModel.gui.mainWindow.size = new Size(1980, 500);

    ConfigModel.xyMeter.strokeWidths = StrokeWidths.X_BOLD;
  }

  @Override
  public void createSystems() {
    // Qam builds its channel in createSystems, which this override replaces.
    channel = new SelectableChannel(getChannel(), Switch.ON);
    modem = getModem();
    // The predefined pattern gives the same bit sequence in every run, so plots are reproducible.
    digitalSource =
        new DigitalSignalGenerator(DigitalSignalGenerator.BitPattern.PREDEFINED)
            .samplingTime(modem.rates().getBitDuration());
  }

  @Override
  public void doAdaptations() {
    // plot the signal without channel noise
    channel.getValue().getNoise().off();
  }

  @Override
  protected Modem getModem() {
    // The modem choice is set before build(), the same as in OpticalQpsk.
    configureSetup();

    ModemBuilder modemBuilder = new ModemBuilder();

    // These rates match OpticalQpsk: 10 Gbit/s, 50 samples per bit, 2 ps steps and a 20 GHz
    // carrier.
    RfModemRates rates = new RfModemRates()
        .bitDuration(0.1e-9)
        .carrierFrequency(20e9)
        .transmissionPower(1)
        .samplesPerBit(50);

    modemBuilder
        .rates(rates)
        .symbol(new QamMapping());
    return modemBuilder.build();
  }

  @Override
  public void adjustMeasures() {
    CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;

    // The digital and analog scopes cover one 0.1 ns bit.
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

    // The spectrum is re-chained onto a log scale with amplitude 5 and yMin -29.
    ConfigModel.spectrum = ConfigModel.spectrum
        .amplitude(5)
        .scale(Scale.LOG)
        .yMin(-29);

    // bitErrorMeter is the inherited field, so the meter window still opens even though the noise
    // is off.
    bitErrorMeter.show();

    modem.symbol().mapping().getOutWire()
        .set(new Spectrum()
            .frequency(1e9)
            .yMin(-19)
        );

    // The eye pattern uses a 50 ps window, half a bit, built from the shared scope.
    Scope eyePattern = ConfigModel.scope
        .display(LuminicanceOption.EYE_PATTERN)
        .time(50e-12);

    modem.demodulator().getPulseShaper().getOutWire()
        .set(eyePattern);
  }

  /**
   * This default of 10 dB stays unless the eb2n0dB parameter parses.
   */
  double eb2n0dB = 10;
  @Override
  protected Controller control(Sequencer sequencer) {
    // Each controller setting lasts 1,000,000 samples.
    sequencer.samplesPerSetting(1000 * 1000);

    // This is read before the controller is created, so a parsed value reaches eb2N0Db.
    tryTakeEbN0FromUrlParameter();

    Eb2N0Controller signal2Noise =
        new Eb2N0Controller(channel)
            .bitErrorMeter(bitErrorMeter);

    return signal2Noise
        .eb2N0Db(eb2n0dB);
  }

  private void tryTakeUrlParameter() {
    // A failed lookup leaves the previously selected constellation unchanged.
    try {
      setModulation();
    } catch (Exception e) {
    }
  }

  private void setModulation() {
    // The parameter value gets "-QAM" appended before the lookup.
    String m = getAppletParameter("modulation");
    System.out.println("Set modulation to " + m + "-QAM");
    new SelectQamConstellation().setValue(QamConstellations.valuesOf(m + "-QAM"));
  }

  private void tryTakeEbN0FromUrlParameter() {
    try {
      // If the parameter is absent or not numeric, the field keeps its value silently.
      eb2n0dB = getAppletParameterDouble("eb2n0dB");
      System.out.println("Set eb2n0dB = " + eb2n0dB + " dB");
    } catch (Exception e) {
    }
  }
}
