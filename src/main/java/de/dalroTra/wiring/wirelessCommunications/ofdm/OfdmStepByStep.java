/*
 * Paused, slowly stepping OFDM demo that puts a signal viewer on each stage between the IFFT and
 * the FFT. It uses a manual 8-point configuration with nG 2 and a 4-QAM constellation, the prefix
 * OFDM block, no modem stage, and a two-path echo channel whose noise is set up but switched off.
 * The source sends a pilot followed by a fixed 16-value test pattern. adjustMeasures lays the
 * viewers out in one row using y and deltaX. control sets the sequencer to FFT length times bits
 * per symbol samples per setting and starts from the source instead of sweeping Eb/N0.
 */
package de.dalroTra.wiring.wirelessCommunications.ofdm;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.window.locator.WindowLocator;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.miMeter.BitErrorRateMeter;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.property.Switch;
import de.dalroTra.sequencer.Controller;
import de.dalroTra.sequencer.Sequencer;
import de.dalroTra.sequencer.StartupController;
import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.integer.SelectOfdm;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfig;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.OfdmConfigs;
import de.dalroTra.system.sampleRateConverter.common.ofdm.config.SelectOfdmConfig;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.Qam4Constellation;
import de.dalroTra.system.siso.channel.FirAwgn;
import de.dalroTra.system.siso.channel.echo.TwoPathChannel;
import de.dalroTra.system.siso.channel.sets.Channel;
import de.dalroTra.system.siso.channel.sets.SelectAwgn;
import de.dalroTra.system.siso.channel.sets.SelectableChannel;
import de.dalroTra.system.siso.fir.FIR;
import de.dalroTra.system.siso.modem.VoidModem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.pulseShape.qpsk.RectPulseShape;
import de.dalroTra.system.siso.modem.setup.SamplesPerBit;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;
import de.dalroTra.system.siso.ofdm.PrefixOfdm;
import de.dalroTra.system.siso.ofdm.parts.Systemsequence;
import de.dalroTra.system.source.digitalSignalGenerator.BitPatternGenerator;
import de.dalroTra.system.source.digitalSignalGenerator.BitPatternImpl;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.system.source.digitalSignalGenerator.PilotPattern;
import de.dalroTra.util.windowSize.RelativeWidth;
import de.dalroTra.window.main.simulationMenu.setup.subclasses.ShowDetailLabelsSetup;

import java.awt.Dimension;
import java.lang.invoke.MethodHandles;

public class OfdmStepByStep extends BaseOfdm {
  private static final long serialVersionUID = -7001894811957397501L;
  /**
   * Row coordinate: configure sets it to 320, the main window height, and each
   * positionSignalViewer() call raises it by 80 before placing viewers.
   */
  private int y;
  /**
   * Horizontal spacing in pixels between neighbouring signal viewers.
   */
  static final int deltaX = 150;

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "OFDM transmission step by step";
    CoreConfigModel.simu.stepsPerSecond = 30;
    CoreConfigModel.simu.pause = true;
    // The same y that sets the 1630 by 320 window height later places the viewer row below it.
    y = 320;
    CoreConfigModel.gui.mainWindow.size = new Dimension(1630, y);
    CoreConfigModel.gui.meterWindowLocation = WindowLocator.Strategy.BELOW_MAINFRAME;
    ConfigModel.xyMeter.width = RelativeWidth.SMALL;
    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
  }

  @Override
  void setOfdmConfig() {
    OfdmConfig config = OfdmConfigs.MANUAL;
    config.fftSize = 8;
    config.nG = 2;
    config.bitrateBrutto = 1000000;
    config.modulation = new Qam4Constellation();
    SelectOfdmConfig.
      INSTANCE.
      setManual(config);
  }

  @Override
  void setConfig() {
    new TransmissionPower().setFullTransmissionPowerOverruleUser(1);
    new SelectModem().setValue(new VoidModem());
    new PulseShapeSetup().setValue(new RectPulseShape());
    new SamplesPerBit().setValue(4);
    ofdm = new SelectOfdm().setValue(new PrefixOfdm());
  }

  @Override
  Channel createChannel() {
    FIR echoChannel = new TwoPathChannel().echoDelay(1.6E-6).echoAmplitude(0.9);
    adjustSpectrum(echoChannel);
    adjustImpulseResponseScope(echoChannel);
    Channel channel = new FirAwgn().channel(echoChannel);
    // Noise power is preset to 1E-6 and then switched off, so at start only the echo acts on the
    // signal.
    channel.getNoise().power(1E-6);
    channel.getNoise().off();
    new SelectAwgn().setValue(Switch.ON);
    return channel;
  }

  @Override
  public void afterCreateSystems() {
    // Replaces the plain meter from createSystems with one configured through setOfdmChannels.
    bitErrorMeter = new BitErrorRateMeter().
      setOfdmChannels();
  }

  @Override
  public void doAdaptations() {
    // Sixteen ±1 values sent after the pilot; with an FFT length of 8 and 2 bits per 4-QAM symbol,
    // this matches the 16 samples per setting chosen in control.
    BitPatternGenerator bitPatternAfterPilot = new BitPatternImpl("OFDM Testpattern").
      bitPattern(1, 1, -1, 1, -1, -1, -1, 1, 1, 1, -1, 1, -1, -1, 1, -1);
    source = new DigitalSignalGenerator(
      new PilotPattern().bitPatternAfterPilot(bitPatternAfterPilot));
  }

  @Override
  public void label() {
    new ShowDetailLabelsSetup().setValue(Switch.ON);
  }

  @Override
  public void adjustMeasures() {
    super.adjustMeasures();
    ConfigModel.multimeter = ConfigModel.multimeter.channels(8);
    positionSignalViewer();
    // The FFT output wire gets a viewer too, besides those placed on its inner stages.
    ofdm.getValue().getFft().getOutWire().set(ConfigModel.signalViewer);
    // The complex scope spans 1.6 µs, the same as the echo delay, and is drawn as discrete points.
    ConfigModel.complexScope = new ComplexScope().amplitude(0.25).time(1.6E-6).draw(Draw.DISCRETE);
  }


  /**
   * Symmetric spectrum used both as ConfigModel.spectrum and as the echo channel's
   * transfer-function display.
   */
  public void adjustSpectrum(FIR channel) {
    ConfigModel.spectrum = new Spectrum().amplitude(0.2).frequency(100_000).resolutionBandwidth(10_000).symmetric();
    channel.systemMeasures.addTransferFunction(ConfigModel.spectrum);
  }

  public void adjustImpulseResponseScope(FIR channel) {
    ConfigModel.scope = new Scope().amplitude(0.5).time(200E-9).yRange(new Range(0, 2));
    // Impulse response over 200 ns with a y range of 0 to 2, drawn as Dirac lines.
    channel.systemMeasures.addImpulseResponse(ConfigModel.scope.draw(Draw.DIRAC));
  }

  /**
   * Trace with the main window at x = 0 and a three-stage IFFT sequence: the stages get x = 270,
   * 420 and 570, the IFFT output also 570, the channel 720, and the FFT stages start at 870.
   * Because y grows by 80 on every call, a second call would move the row down again.
   */
  protected void positionSignalViewer() {
    y += 80;
    int x = 270 + CoreConfigModel.gui.mainWindow.location.x;
    x = positionSignalViewer(ofdm.getValue().getIfft(), x);
    ofdm.getValue().getIfft().getOutWire().set(ConfigModel.signalViewer.show().location(x, y));
    x += deltaX;
    new SelectableChannel().getValue().set(ConfigModel.signalViewer.show().location(x, y));
    x += deltaX;
    x = positionSignalViewer(ofdm.getValue().getFft(), x);
  }

  /**
   * Places one viewer per stage at x, x + 150 and onward, and returns the x of the last stage
   * placed; a systemSequence that is no Systemsequence gets nothing and x - 150 is returned.
   */
  protected int positionSignalViewer(de.dalroTra.system.System systemSequence, int x) {
    if (systemSequence instanceof Systemsequence) {
      for (de.dalroTra.system.System system : ((Systemsequence) systemSequence).getSystems()) {
        system.set(ConfigModel.signalViewer.show().location(x, y));
        x += deltaX;
      }
    }
    return x - deltaX;
  }

  @Override
  protected Controller control(Sequencer sequencer) {
    // Samples per setting = FFT length × bits per symbol, e.g. 8 × 2 = 16 for an 8-point FFT with
    // 4-QAM.
    sequencer.samplesPerSetting(new FftLength().getValue() *
      new SelectQamConstellation().getValue().getConstellation().getBitsPerSymbol());
    sequencer.setSimulationTimeCrossing(0.0);
    // Does not call super.control; a StartupController on the source replaces the base Eb/N0
    // controller.
    return new StartupController(source);
  }

  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
