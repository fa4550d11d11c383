/*
 * Shows linear quantization with an 11 Hz signal generator, amplitude 0.2, sampling time 1 ms. The
 * signal runs through a clipper limited to 1 and then an 8-argument quantizer to a sink. The
 * clipping error and the quantization error are summed in an adder whose output, the total error,
 * goes to a second sink. One scope and one power meter are shown per stage, laid out in a row
 * below the main window.
 */
package de.dalroTra.wiring.telecommunications.quant;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.QuantizerErrorOutput;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.Size;

import java.awt.Point;
import java.lang.invoke.MethodHandles;

public class Quant extends RunWiring {
  static final long serialVersionUID = 1004L;

  Source sigGen = new SignalGenerator()
      .amplitude(0.2).frequency(11)
      .samplingTime(0.001);
  Amplitudenbegrenzung amplitudenbegrenzer = new Amplitudenbegrenzung(1);
  QuantizerErrorOutput quantisierer = new QuantizerErrorOutput(8);
  de.dalroTra.system.System adder = new Adder();
  Sink sink1 = new Sink("Fehlersignal"),
      sink2 = new Sink("Sinke");

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Lineare Quantsierung";
    CoreConfigModel.gui.mainWindow.size = new Size(1200, 500);
    CoreConfigModel.gui.mainWindow.location = new Point(0, 0);
    CoreConfigModel.simu.stepsPerSecond = 100;

    ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD_BIGGER_FONT;
  }

  @Override
  public Source connect() {
    // An amplitude of 0.2 stays below the clipper limit of 1, so the clipping error on nB(t) stays
    // 0 and qB(t) equals the source signal.
    sigGen.connect(amplitudenbegrenzer).name("q(t)", "Quellensignal");

    // Zum Einen wird das Signal der Quantisierungsstufe übergeben:
    amplitudenbegrenzer.connect(quantisierer).name("qB(t)", "Amplitudenbegrenzung");
    // Zum Anderen speist es den Addierer.
    amplitudenbegrenzer.connect(adder).name("nB(t)", "Amplitudenbegrenzungsfehler");

    quantisierer.connect(sink2).name("qQ(t)", "Quantisierung");
    quantisierer.connect(adder).name("nQ(t)", "Quantisierungsfehler");
    adder.connect(sink1).name("n(t)", "Fehlersignal");

    return sigGen;
  }

  @Override
  public void adjustScope() {
    // Each window is 300 wide, so the four probes placed at x 0, 300, 600 and 900 exactly fill the
    // 1200 pixel wide main window.
    ConfigModel.scope =
        new Scope().amplitude(0.2).time(0.001)
        .size(new Size(300, 400));
    // The shown scope is reused for every stage; location changes its position before each wire
    // takes it. The row starts at y 500, right below the 500 pixel high main window.
    Scope autoshow = ConfigModel.scope.show();
    sigGen.getOutWire().set(autoshow.location(0, 500));
    amplitudenbegrenzer.getOutWire().set(autoshow.location(300, 500));
    quantisierer.getOutWire().set(autoshow.location(600, 500));
    adder.getOutWire().set(autoshow.location(900, 500));
  }

  @Override
  public void adjustPowerMeter() {
    ConfigModel.powerMeter = ConfigModel.powerMeter.size(new Size(300, 80));
    // y 900 is 500 (main window) plus 400 (scope height), so the power meters sit directly under
    // the scopes.
    Power autoshow = ConfigModel.powerMeter.show();
    sigGen.getOutWire().set(autoshow.location(0, 900));
    amplitudenbegrenzer.getOutWire().set(autoshow.location(300, 900));
    quantisierer.getOutWire().set(autoshow.location(600, 900));
    adder.getOutWire().set(autoshow.location(900, 900));
  }

  @Override
  public void doWiringLayout() {
    adder.addSymbol(4, 2);
  }

  public static void main(String[] args) {
    // lookupClass yields Quant.class, so the starter launches this wiring without the class being
    // named literally.
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
