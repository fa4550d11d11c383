/*
 * Builds an OFDM transmission wiring whose variants differ only in the hooks they override. The
 * constructor runs setOfdmConfig and then setConfig. createSystems builds the modem, a
 * pilot-pattern source, a BER meter and the channel, and connect then chains source, mapping,
 * IFFT, modulator, channel, demodulator, FFT and detector into one path. Subclasses choose the
 * OFDM parameters, the modem and OFDM block through setConfig, and the channel through
 * createChannel. connect and control read whatever source, modem, ofdm and bitErrorMeter hold when
 * they run, so subclasses may replace these fields in their own hooks.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.controller.OfdmEb2N0Controller;
import de.dalroTra.core.layout.symbol.Symbol;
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

public abstract class BaseOfdm extends RunWiring {
  static final long serialVersionUID = -3790;

  DigitalSignalGenerator source;
  /**
   * Field initializers run before the constructor body, so setConfig replaces this placeholder
   * with the SelectOfdm it returns.
   */
  SelectOfdm ofdm = new SelectOfdm();
  Modem modem;
  BitErrorRateMeter bitErrorMeter;

  /**
   * Both calls dispatch to subclass overrides while the subclass is still being constructed, so
   * those overrides run before any subclass field initializers and must not rely on subclass
   * fields. setOfdmConfig runs first, so the OFDM parameters are set before the modem and OFDM
   * block are selected.
   */
  public BaseOfdm() {
    setOfdmConfig();
    setConfig();
  }

  /**
   * Used to set the specific OFDM config.
   */
  abstract void setOfdmConfig();

  /**
   * Default selection unless overridden: no modem stage, rectangular pulse, 4 samples per bit and
   * the universal OFDM block; the SelectOfdm returned by setValue becomes the ofdm field that
   * connect reads.
   */
  void setConfig() {
    new TransmissionPower().setFullTransmissionPowerOverruleUser(1);
    new SelectModem().setValue(new VoidModem());
    new PulseShapeSetup().setValue(new RectPulseShape());
    new SamplesPerBit().setValue(4);
    ofdm = new SelectOfdm().setValue(new UniversalOfdm());
  }

  @Override
  public void createSystems() {
    modem = getModem();
    source = new DigitalSignalGenerator(new PilotPattern());
    bitErrorMeter = new BitErrorRateMeter();
    setChannel();
  }

  private void setChannel() {
    new SelectAwgn().setValue(Switch.ON);
    new SelectableChannel();
    // No field keeps the channel here; connect and control read it back through new
    // SelectableChannel handles.
    new SelectableChannel().setValue(createChannel());
    new SelectableChannel().processDependencies();
  }

  abstract Channel createChannel();

  private Modem getModem() {
    ModemBuilder modemBuilder = new ModemBuilder();
    RfModemRates rates = new RfModemRates().carrierFrequency(4E6);
    modemBuilder.rates(rates).symbol(new QamMapping());
    return modemBuilder.build();
  }

  @Override
  public Source connect() {
    // The modulator and the FFT each appear in two calls, which joins the transmit chain, the
    // channel and receive chain, and the detection step into one path.
    connect(source, modem.symbol().mapping(), ofdm.getValue().getIfft(), modem.modulator());
    connect(modem.modulator(), new SelectableChannel().getValue(),
      modem.demodulator(), ofdm.getValue().getFft());
    connect(ofdm.getValue().getFft(), modem.symbol().detector());
    connectBerMeasure();
    return source;
  }

  private void connectBerMeasure() {
    Switch showBer = new SelectBerMeasure().getValue();
    // When ON, the meter gets both the detector output and the source itself; when OFF, the
    // detector output ends in a Sink instead.
    if (showBer == Switch.ON) {
      connect(modem.symbol().detector(), bitErrorMeter);
      source.connect(bitErrorMeter);
    } else {
      connect(modem.symbol().detector(), new Sink());
    }
  }

  @Override
  public void adjustMeasures() {
    // The scope window spans 20 bit durations taken from the modem rates.
    ConfigModel.scope = new Scope().amplitude(0.2).time(modem.rates().getBitDuration()*20);
    ConfigModel.complexScope = new ComplexScope().amplitude(0.2).time(10E-6);
    ConfigModel.spectrum = new Spectrum().amplitude(0.01).frequency(100_000).resolutionBandwidth(10_000).averaging();
    // Continues from the spectrum set on the previous line, raising amplitude from 0.01 to 5 and
    // switching to a log scale with a lower bound of -13.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(5).scale(Scale.LOG).yMin(-13);
  }

  @Override
  protected Controller control(Sequencer sequencer) {
    OfdmEb2N0Controller eb2N0 = new OfdmEb2N0Controller(new SelectableChannel());
    eb2N0.initSequencer(sequencer);
    // Passes the meter the field holds when control runs, so a meter replaced by a subclass hook
    // is the one the controller gets.
    eb2N0.bitErrorMeter(bitErrorMeter);
    eb2N0.add(1.0);
    return eb2N0;
  }

  @Override
  public void addEmptyCanvas() {
    // The two empty canvases are added at symbol rows -1 and 1 before the main frame is shown.
    wiringStarter.getWiringLayout().addEmptyCanvas(new Symbol(0, -1));
    wiringStarter.getWiringLayout().addEmptyCanvas(new Symbol(0, 1));
    wiringStarter.showMainFrame();
  }
}
