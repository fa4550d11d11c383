/*
 * Wires a speech-like audio source through a compressor, an 8-bit quantizer and an expander, and
 * feeds both the source and the expanded output into an adder whose output is labeled as the
 * quantization error. configure sets the window and simulation parameters, and connect builds the
 * chain and returns its source. The adjust methods attach scopes, power meters, an audio player
 * and density meters to the output wires of the blocks wired in connect. doWiringLayout places the
 * sink and adder symbols.
 */
package de.dalroTra.wiring.telecommunications.nonUniformQuantization;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.ProbabilityDensity;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.Quantizer;
import de.dalroTra.system.siso.nonlinear.Expander;
import de.dalroTra.system.siso.nonlinear.Kompressor;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.windowSize.Size;

import java.awt.Point;
import java.lang.invoke.MethodHandles;

public class NonUniformQuantization extends RunWiring {

  private static final long serialVersionUID = 1005L;

  Source sigGen = new AudioSignalGenerator().frequency(200).amplitude(1.0)
      .waveform(AudioWaveform.SPEECH);
  de.dalroTra.system.System kompressor = new Kompressor("Compressor", 1);
  de.dalroTra.system.System quantisierer = new Quantizer(8);
  de.dalroTra.system.System expander = new Expander("Expander");
  /**
   * Takes two inputs, the source and the expander output, both wired in connect; its output is the
   * error trace n(t).
   */
  Adder adder = new Adder(true, false);
  Sink sink1 = new Sink("Sink");
  Sink sink2 = new Sink("Quantization error");

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Non-uniform quantization - audio";
    CoreConfigModel.gui.mainWindow.size = new Size(1200, 400);
    CoreConfigModel.gui.mainWindow.location = new Point(0, 0);
    CoreConfigModel.simu.stepsPerSecond = 1.0584E06;
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
    ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD_BIGGER_FONT;
  }

  @Override
  public Source connect() {
    sigGen.connect(kompressor).name("q(t)", "Source signal"); // q
    // The source also goes straight to the adder, so the error is formed against the unprocessed
    // signal; the adder's other input is connected from the expander below.
    sigGen.connect(adder);
    kompressor.connect(quantisierer).name("q1(t)", "Compressed signal"); // q1
    quantisierer.connect(expander).name("q2(t)", "Compressed quantized signal"); // q2
    expander.connect(sink1).name("v(t)", "Quantized signal"); // v
    expander.connect(adder);
    adder.connect(sink2).name("n(t)", "Quantization error"); // n
    return sigGen;
  }

  @Override
  public void adjustScope() {
    // All three scope traces share this 0.2 amplitude and 1 ms window; only the error trace
    // overrides the amplitude.
    ConfigModel.scope = new Scope().amplitude(0.2).time(0.001).size(new Size(300, 400));
    Scope autoshowOp = ConfigModel.scope.show();
    sigGen.getOutWire().set(autoshowOp.location(0, 400));
    expander.getOutWire().set(autoshowOp.location(300, 400));
    // The error is much smaller than the signal, so its scope uses amplitude 0.005 instead of 0.2
    // to keep it visible.
    adder.getOutWire().set(
        autoshowOp.amplitude(0.005).location(600, 400));
  }

  @Override
  public void adjustPowerMeter() {
    ConfigModel.powerMeter.size(new Size(300, 70));
    Power autoshow = ConfigModel.powerMeter.show();
    sigGen.getOutWire().set(autoshow.location(0, 800));
    expander.getOutWire().set(autoshow.location(300, 800));
    adder.getOutWire().set(autoshow.location(600, 800));
  }

  @Override
  public void adjustMeasures() {
    // Plays the error signal n(t) through the audio player in blocks of 1000 signals.
    ConfigModel.audioPlayer = ConfigModel.audioPlayer.signalsPerBlock(1000).maxAmplitude(10.0);
    adder.getOutWire().set(ConfigModel.audioPlayer);
    ConfigModel.density = ConfigModel.density.densityPerDiv(20.0).amplPerDiv(0.002)
        .resolutionAmpl(0.0002).numberValues(10000);
    // Derived from the fine-grained density setting, with coarser scales (0.2 amplitude per
    // division, 0.002 resolution) and averaging on. It is shared by the source, quantizer and
    // expander wires so their amplitude distributions can be compared.
    ProbabilityDensity bigDensity =
        ConfigModel.density.densityPerDiv(0.1).amplPerDiv(0.2).resolutionAmpl(0.002)
            .average(Averaging.ON);
    sigGen.getOutWire().set(bigDensity);
    quantisierer.getOutWire().set(bigDensity);
    expander.getOutWire().set(bigDensity);
  }

  @Override
  public void doWiringLayout() {
    sink1.addSymbol(9, 0);
    adder.addSymbol(7, 2);
  }

  /**
   * Starts the application with this class, taken from the lookup class rather than from a class
   * literal.
   */
  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }

}
