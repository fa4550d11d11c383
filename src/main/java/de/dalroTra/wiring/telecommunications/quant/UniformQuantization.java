/*
 * Shows uniform quantization of a speech-like audio signal. The signal is clipped at amplitude 1
 * and quantized; the clipping error and the quantization error are added into a total error. The
 * simulation runs at audio rate with a triple-queue signal synchronizer. Scope channels display
 * the quantized signal and the total error, power meters sit in a row under them, and probability
 * density meters are attached to the source, clipped, quantized and clipping-error wires.
 */
package de.dalroTra.wiring.telecommunications.quant;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.ProbabilityDensity;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.spectrum.parameters.parameter.averaging.Averaging;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.QuantizerErrorOutput;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioSignalGenerator;
import de.dalroTra.system.source.wave.analogSignalGenerator.AudioWaveform;
import de.dalroTra.util.windowSize.Size;

import java.awt.Point;
import java.lang.invoke.MethodHandles;

public class UniformQuantization extends RunWiring {
  static final long serialVersionUID = 1004L;

  Source sigGen = new
      AudioSignalGenerator()
      .frequency(200).amplitude(1)
      .waveform(AudioWaveform.SPEECH);

  Amplitudenbegrenzung amplitudenbegrenzer = new Amplitudenbegrenzung(1);
  QuantizerErrorOutput quantisierer = new QuantizerErrorOutput(8);
  de.dalroTra.system.System adder = new Adder();
  Sink sink1 = new Sink("Quantization error"),
      sink2 = new Sink("Sink");

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Uniform quantization - audio";
    CoreConfigModel.gui.mainWindow.size = new Size(1200, 400);
    CoreConfigModel.gui.mainWindow.location = new Point(0, 0);
    CoreConfigModel.simu.stepsPerSecond = 100;

    ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD_BIGGER_FONT;

    // This overrides the value of 100 set above, because the later assignment wins: 44100 * 24 =
    // 1058400 steps per second.
    CoreConfigModel.simu.stepsPerSecond = 44100 * 24;

    // Replaces the configured signal synchronizer for this wiring.
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(2, 20);
  }

  @Override
  public Source connect() {
    // Speech at amplitude 1 meets a limit of 1, so peaks at or above 1 come out as 1 - 1e-12 and
    // the excess appears on the clipping error n1.
    sigGen.connect(amplitudenbegrenzer).name("q(t)", "Source signal");

    // Zum Einen wird das Signal der Quantisierungsstufe übergeben:
    amplitudenbegrenzer.connect(quantisierer).name("q1(t)", "Clipped signal");
    // Zum Anderen speist es den Addierer.
    amplitudenbegrenzer.connect(adder).name("n1", "Clipping error");

    quantisierer.connect(sink2).name("v(t)", "Quantized signal");
    quantisierer.connect(adder).name("n2(t)", "Quantization error");
    adder.connect(sink1).name("n(t)", "Total error");

    return sigGen;
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope =
        new Scope().amplitude(0.2).time(0.001)
        .size(new Size(300, 400));

    // Channel 0 is 1200 by 400 at y 400, directly below the 1200 by 400 main window, and shows the
    // quantized signal.
    Scope scopeChannel = new ScopeChannel()
        .preferredChannel(0)
        .show()
        .size(new Size(1200, 400))
        .location(0, 400);
    quantisierer.getOutWire().set(scopeChannel);

    // The total error from the adder goes to channel 1 at its default placement.
    adder.getOutWire().set(new ScopeChannel()
        .preferredChannel(1)
        .show());
  }

  @Override
  public void adjustPowerMeter() {
    ConfigModel.powerMeter = ConfigModel.powerMeter.size(new Size(300, 80));
    // All four meters share y 800, which is 400 (main window) plus 400 (scope channel), spaced 300
    // apart.
    Power autoshow = ConfigModel.powerMeter.show();
    sigGen.getOutWire().set(ConfigModel.powerMeter.location(0, 800));
    amplitudenbegrenzer.getOutWire().set(ConfigModel.powerMeter.location(300, 800));

    quantisierer.getOutWire().set(autoshow.location(600, 800));
    adder.getOutWire().set(autoshow.location(900, 800));
  }

  @Override
  public void adjustMeasures() {
    // The player takes samples in blocks of 1000 with a maximum amplitude of 10.
    ConfigModel.audioPlayer = ConfigModel.audioPlayer.signalsPerBlock(1000).maxAmplitude(10);
    // Probability density
    ConfigModel.density = ConfigModel.density.densityPerDiv(20).amplPerDiv(0.002)
    .resolutionAmpl(0.0002)
    .numberValues(10000);

    // Coarser settings than the default density: 0.2 amplitude per division instead of 0.002 (100
    // times wider), resolution 0.002 instead of 0.0002, with averaging on.
    ProbabilityDensity bigDensity = ConfigModel.density.densityPerDiv(.1).amplPerDiv(0.2)
        .resolutionAmpl(0.002)
        .average(Averaging.ON);
    // The same bigDensity instance is attached to the source, quantizer and clipper outputs.
    sigGen.getOutWire().set(bigDensity);

    quantisierer.getOutWire().set(bigDensity);
    amplitudenbegrenzer.getOutWire().set(bigDensity);

    // getOutWire(1) is the clipper's second port, the clipping error. It gets its own averaged
    // density at 0.1 amplitude per division.
    amplitudenbegrenzer.getOutWire(1).set(ConfigModel.density.densityPerDiv(.02).amplPerDiv(0.1)
        .resolutionAmpl(0.002).average(Averaging.ON));
  }

  @Override
  public void doWiringLayout() {
  }

  public static void main(String[] args) {
    // lookupClass yields UniformQuantization.class for the starter.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }

}
