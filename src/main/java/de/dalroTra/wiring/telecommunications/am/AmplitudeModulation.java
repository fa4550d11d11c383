/*
 * Models an amplitude modulator. The message source is scaled by km, added to the DC carrier
 * amplitude ŝ, and multiplied by a carrier sine before reaching the sink, so the output is (ŝ +
 * km·m(t))·cos(ωt). The fields are package-private so a subclass can replace or retune them before
 * connect builds the chain. The scope and a Dirac-drawn spectrum watch the modulated signal at the
 * multiplier output.
 */
package de.dalroTra.wiring.telecommunications.am;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.parameters.parameter.AxisLabel;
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

public class AmplitudeModulation extends RunWiring {
 
  final static long serialVersionUID = 1002;

  /**
   * Typed as SignalGenerator rather than Source, so its builder methods stay available to code
   * holding this field.
   */
  SignalGenerator source = new SignalGenerator()
      .amplitude(1)
      .frequency(1e7)
      .samplingTime(1/1024./1e6);
  Gain km = new Gain(1);
  Source carrierAmplitude = new SignalGenerator()
      .amplitude(1)
      .waveform(Waveform.DC);

  Adder adder = new Adder();
  SineGenerator carrier = new SineGenerator()
      .amplitude(1)
      .frequency(50e6);
  de.dalroTra.system.System multiplier = new Multiplier();
  de.dalroTra.system.System sink = new Sink();

  @Override 
  public void configure() {
    CoreConfigModel.gui.wiringName = "Amplitude modulation";
    CoreConfigModel.simu.stepsPerSecond = 250;
    ConfigModel.xyMeter.width = RelativeWidth.BIG;
    ConfigModel.xyMeter.axisLabel = AxisLabel.T_F;
  }

  @Override
  public Source connect() {
    connect(source, km, adder, multiplier, sink);
    // The DC level enters the adder as a second input beside the scaled message from the chain.
    carrierAmplitude.connect(adder);
    // The carrier is the multiplier's second input; its other input is the adder output from the
    // chain.
    carrier.connect(multiplier);
    return source;
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope()
        .amplitude(500e-3).time(50e-9);
    multiplier.getOutWire().set(ConfigModel.scope.show().size(AspectRatio._3));
    carrier.getOutWire().set(ConfigModel.scope.amplitude(200e-3));
  }

  @Override
  public void adjustSpectrum() {
    // For a sinusoidal 10 MHz message on a 50 MHz carrier, the lines appear at 40, 50 and 60 MHz.
    ConfigModel.spectrum = new Spectrum()
        .amplitude(50e-3).frequency(10e6).resolutionBandwidth(1e6);
    ConfigModel.spectrum = ConfigModel.spectrum.draw(Draw.DIRAC);
    multiplier.getOutWire().set(ConfigModel.spectrum.size(AspectRatio._235).show());
  }

  @Override
  public void label() {
    source.name("Quelle");
    source.getOutWire().name("q(t)", "Quellsignal");
    carrierAmplitude.name("ŝ");
    km.name("km     ");
    carrier.name("cos(ωt)\n Carrier ");
    multiplier.getOutWire().name("s(t)", "Sendesignal");
    sink.name(" \ufffdbertragungskanal");
  }
}
