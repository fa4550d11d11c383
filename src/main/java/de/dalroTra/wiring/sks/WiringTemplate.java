/*
 * Wires a signal generator through a RectLowpass into a sink and names the parts. It sets the
 * scope and spectrum scales and attaches the scope to the generator output.
 */
package de.dalroTra.wiring.sks;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;

public class WiringTemplate extends RunWiring {
  final static long serialVersionUID = -3790;

  /**
   * A 1 ns sampling time gives 500 samples per period of the 2 MHz signal (0.5 µs / 1 ns).
   */
  Source sigGen = new SignalGenerator()
      .amplitude(1)
      .frequency(2e6)
      .samplingTime(1e-9);
  de.dalroTra.system.System filter = new RectLowpass(2e6);
  de.dalroTra.system.System sink = new Sink();
  
  @Override
  public Source connect() {
    // The argument order is the signal path: generator, then filter, then sink.
    connect(sigGen, filter, sink);
    return sigGen;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "LTI system | sinc";
  }

  /**
   * Adjusts the scope and spectrum settings
   */
  @Override
  public void adjustMeasures() {
    ConfigModel.scope = new Scope()
        .amplitude(200e-3).time(100e-9);
    ConfigModel.spectrum = new Spectrum()
        .amplitude(50e-3).frequency(1e6);
  }

  @Override
  public void label() {
    sigGen.label("x");
    filter.name("Treble cut");
    filter.label("y");
  }
  
  @Override
  public void doWiringLayout() {
    sigGen.show();
    // Reads ConfigModel.scope, which adjustMeasures assigns, so this relies on that method having
    // run first.
    sigGen.getOutWire().set(ConfigModel.scope.show());
  }
  
}
