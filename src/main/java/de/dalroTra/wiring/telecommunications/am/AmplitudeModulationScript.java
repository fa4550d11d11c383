/*
 * Builds the same AM chain as the base modulation wiring but with exercise values: an 8-amplitude
 * 2 MHz message, gain 10, DC level 100 and a 50 MHz carrier of amplitude 1. The envelope is
 * therefore 100 ± 80, swinging between 20 and 180, a modulation depth of 0.8. Scope and spectrum
 * are scaled for these larger levels and attached to the modulated signal.
 */
package de.dalroTra.wiring.telecommunications.am;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.SineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.util.windowSize.RelativeWidth;

public class AmplitudeModulationScript extends RunWiring {
 
  final static long serialVersionUID = 1002;

  Source source = new SignalGenerator()
      .amplitude(8)
      .frequency(2e6)
      .samplingTime(1/1024./1e6);
  /**
   * Gain 10 times message amplitude 8 gives a swing of 80 around the DC level of 100.
   */
  de.dalroTra.system.System km = new Gain(10);
  Source carrierAmplitude = new SignalGenerator()
      .amplitude(100)
      .waveform(Waveform.DC);

  Adder adder = new Adder();
  Source carrier = new SineGenerator()
      .amplitude(1)
      .frequency(50e6);
  de.dalroTra.system.System multiplier = new Multiplier();
  de.dalroTra.system.System sink = new Sink();

  @Override 
  public void configure() {
    CoreConfigModel.gui.wiringName = "Amplitude modulation (exercise in script)";
    CoreConfigModel.simu.stepsPerSecond = 250;
    ConfigModel.xyMeter.width = RelativeWidth.BIG;
  }

  @Override
  public Source connect() {
    connect(source, km, adder, multiplier, sink);
    carrierAmplitude.connect(adder);
    carrier.connect(multiplier);
    return source;
  }

  @Override
  public void adjustScope() {
    // The modulated output reaches ±180, so the scope needs a far larger scale than the 500e-3 of
    // the base wiring.
    ConfigModel.scope = new Scope()
        .amplitude(50).time(100e-9);
    multiplier.getOutWire().set(ConfigModel.scope.show().size(AspectRatio._3));
    carrier.getOutWire().set(ConfigModel.scope.amplitude(200e-3));
  }

  @Override
  public void adjustSpectrum() {
    ConfigModel.spectrum = new Spectrum()
        .amplitude(5).frequency(10e6).resolutionBandwidth(.5e6);
    multiplier.getOutWire().set(ConfigModel.spectrum.size(AspectRatio._235).show());
  }

  @Override
  public void label() {
    source.name("Quelle");
    source.getOutWire().name("q(t)", "Quellsignal");
    carrierAmplitude.name("ŝ");
    km.name("km     ");
    carrier.name("cos(ωt)\n Tr\ufffdger ");
    multiplier.getOutWire().name("s(t)", "Sendesignal");
    sink.name(" \ufffdbertragungskanal");
  }
}
