/*
 * Builds the same compressor, 8-bit quantizer and expander chain as the audio variant, but drives
 * it with a signal generator at amplitude 0.2 and 10 Hz, uses German labels and simulates 100
 * steps per second. The source and the expander output both feed an adder whose output is the
 * error trace n(t), shown on scopes and power meters beside the source and expanded signals. No
 * measures or main method are defined here, so subclasses such as the characteristic plot add
 * their own.
 */
package de.dalroTra.wiring.telecommunications.nonUniformQuantization;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Power;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.Quantizer;
import de.dalroTra.system.siso.nonlinear.Expander;
import de.dalroTra.system.siso.nonlinear.Kompressor;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.Size;

import java.awt.Point;

public class NonlinearQuant extends RunWiring {

  private static final long serialVersionUID = 1005L;

  /**
   * Amplitude 0.2 matches the 0.2 scope amplitude set in adjustScope.
   */
  Source sigGen = new SignalGenerator().amplitude(0.2).frequency(10.0)
      .samplingTime(0.001);
  de.dalroTra.system.System kompressor = new Kompressor("Kompressor", 1);
  de.dalroTra.system.System quantisierer = new Quantizer(8);
  de.dalroTra.system.System expander = new Expander("Expander");
  Adder adder = new Adder(true, false);
  Sink sink1 = new Sink("Sinke");
  Sink sink2 = new Sink("Fehlersignal");

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Nichtlineare Quantsierung";
    CoreConfigModel.gui.mainWindow.size = new Size(1200, 450);
    CoreConfigModel.gui.mainWindow.location = new Point(0, 0);
    CoreConfigModel.simu.stepsPerSecond = 100;
    ConfigModel.xyMeter.style = Style.MEASURE_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.BOLD_BIGGER_FONT;
  }

  @Override
  public Source connect() {
    sigGen.connect(kompressor).name("q(t)", "Quellensignal"); // q
    // Sends a direct copy of the source to the adder; together with the expander output connected
    // below, it gives the error signal.
    sigGen.connect(adder);
    kompressor.connect(quantisierer).name("q_k(t)", "komprimiertes Signal"); // q1
    quantisierer.connect(expander).name("q_q(t)", "quantisiertes Signal"); // q2
    expander.connect(sink1).name("v(t)", "expandiertes Signal"); // v
    expander.connect(adder);
    adder.connect(sink2).name("n(t)", "Fehlersignal"); // n
    return sigGen;
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope().amplitude(0.2).time(0.001).size(new Size(300, 400));
    Scope autoshowOp = ConfigModel.scope.show();
    sigGen.getOutWire().set(autoshowOp.location(0, 450));
    expander.getOutWire().set(autoshowOp.location(300, 450));
    // Unlike the audio wiring, the error trace here keeps the shared 0.2 amplitude.
    adder.getOutWire().set(autoshowOp.location(600, 450));
  }

  @Override
  public void adjustPowerMeter() {
    ConfigModel.powerMeter.size(new Size(300, 70));
    Power autoshow = ConfigModel.powerMeter.show();
    // Power readouts sit 400 below the scopes, in the same three columns.
    sigGen.getOutWire().set(autoshow.location(0, 850));
    expander.getOutWire().set(autoshow.location(300, 850));
    adder.getOutWire().set(autoshow.location(600, 850));
  }

  @Override
  public void doWiringLayout() {
    sink1.addSymbol(9, 0);
    adder.addSymbol(7, 2);
  }

}
