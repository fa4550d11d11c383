/*
 * Adds band-limited Gaussian noise to a 1000 Hz generator signal and shows the sum on an
 * eye-pattern scope. Noise is created as a power spectral density and passed through a
 * Hamming-windowed rectangular lowpass before the adder, whose output goes to a sink.
 * createSystems builds the noise and filter, connect wires them together with the source and adder
 * built at construction, and adjustScope attaches the scope. createSystems must run before
 * connect, since noise and filter are null until then.
 */
package de.dalroTra.wiring.akt.old;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.gaussianNoise.GaussianNoise;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;

/**
 * Gaussisches Rauschsignal, ungefähr bandbegrenzt.
 */
public class Kanalkap_1 extends RunWiring {

  static final private long serialVersionUID = 1007L;

  Source source = new SignalGenerator()
      .amplitude(Math.sqrt(2))
      .frequency(1000)
      .samplingTime(20E-6);

  GaussianNoise noise;
  Adder adder;
  RectLowpass filter;
  de.dalroTra.core.abstractSystem.System sink = new Sink("Sinke");

  {
    // Runs in textual order with the field initializers, so the adder exists before any lifecycle
    // method is called.
    adder = new Adder();
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "Rauschsignale";
    CoreConfigModel.simu.stepsPerSecond = 20;
  }

  @Override
  public void createSystems() {
    noise = new GaussianNoise(GaussianNoise.PowerOrSpectralPowerDensity.POWER_SPECTRAL_DENSITY).power(1.667E-4);
    noise.name("Rauschen");

    filter = new RectLowpass("Rechteck-Tiefpass", 1000);
    filter.setDeltaTs(28);
    filter.setWindow(Window.HAMMING);
  }

  @Override
  public Source connect() {
    source.connect(adder).name("q(t)", "Quellensignal");
    // The noise reaches the adder only through the lowpass, never directly.
    noise.connect(filter).name("n'(t)", "Rauschst\ufffdrung");
    filter.connect(adder).
        name("n(t)", "Bandbegrenzte Rauschst\ufffdrung");
    adder.connect(sink).name("e(t)", "Empfangssignal");

    return source;
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope()
        .amplitude(0.5).time(0.0001);
    adder.getOutWire().set(ConfigModel.scope.show().size(AspectRatio._4_3).display(LuminicanceOption.EYE_PATTERN));
  }

}
