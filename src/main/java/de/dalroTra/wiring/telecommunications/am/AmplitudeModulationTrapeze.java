/*
 * Draws the AM modulation trapezoid from the same modulator chain as the base wiring. The adder
 * output, the upper envelope ŝ + km·m(t), and the modulated signal both feed a real-to-complex
 * multiplexer shown in a constellation diagram. An inverter produces the lower envelope −(ŝ +
 * km·m(t)) into its own sink. The scope shows the modulated signal and both envelopes on three
 * channels.
 */
package de.dalroTra.wiring.telecommunications.am;

import de.dalroTra.RunWiring;
import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.ConstellationDiagram;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.ScopeChannel;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.constellationDiagram.parameter.DrawConstellationDiagramOption;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.BeamStroke;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.miso.Adder;
import de.dalroTra.system.miso.Multiplier;
import de.dalroTra.system.miso.mux.Real2Complex;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.SineGenerator;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AbsoluteWidth;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

public class AmplitudeModulationTrapeze extends RunWiring {
  final static long serialVersionUID = 1002;

  /**
   * 2048 samples per µs (about 0.49 ns each), which gives about 29.3 samples per 70 MHz carrier
   * period and 204.8 per 10 MHz message period.
   */
  Source source = new SignalGenerator().amplitude(1).frequency(10e6).samplingTime(1/2048./1e6);
  de.dalroTra.system.System km = new Gain(1);
  Source carrierAmplitude = new SignalGenerator()
      .amplitude(1)
      .waveform(Waveform.DC);
  Adder adder = new Adder();
  Source carrier = new SineGenerator().amplitude(1).frequency(70e6);
  de.dalroTra.system.System multiplier = new Multiplier();
  de.dalroTra.system.System mux = new Real2Complex();
  de.dalroTra.system.System inverter = new Gain(-1);
  de.dalroTra.system.System sink1 = new Sink();
  de.dalroTra.system.System sink2 = new Sink();
  de.dalroTra.system.System sink3 = new Sink();

  /**
   * Passes the class name inside a string array rather than the class object; lookupClass()
   * resolves to this class.
   */
  public static void main(String[] arguments) {
    System.out.println("Start via main");
    String classname = MethodHandles.lookup().lookupClass().getName();
    String[] args = {classname};
    ApplicationStarter.main(args);
  }

  @Override 
  public void configure() {
    CoreConfigModel.gui.wiringName = "Amplitude modulation trapezoid";
    CoreConfigModel.simu.stepsPerSecond = 250;
    configureDefaultXyMeter();
    BeamStroke[] beamStrokes = { BeamStroke.SOLID, BeamStroke.DASH, BeamStroke.DASH, BeamStroke.SOLID,
        BeamStroke.SOLID };
    ConfigModel.xyMeter.colors.beamStrokes = beamStrokes;
  }

  @Override
  public Source connect() {
    // The main path matches the base wiring; the branches below tap the adder and multiplier
    // outputs.
    connect(source, km, adder, multiplier, sink1);
    carrierAmplitude.connect(adder);
    carrier.connect(multiplier);
    // The adder output feeds both the multiplexer and the inverter, so the upper envelope is
    // plotted and also mirrored into the lower one.
    connect(adder, mux);
    connect(adder, inverter, sink2);
    // The multiplier output also reaches the multiplexer, whose output then goes on to the third
    // sink.
    connect(multiplier, mux, sink3);
    return source;
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.constellationDiagram = new ConstellationDiagram()
        .amplitude(500e-3)
        .xDivisions(10)
        .yRange(new Range(-5, 5));
    // The second chain sets x divisions and y range again, to 6 and −3..3. With ŝ = 1, km = 1 and
    // message amplitude 1, the envelope spans 0 to 2, so s(t) stays within ±2 and fits this range.
    ConfigModel.constellationDiagram = ConfigModel.constellationDiagram
        .size(PortalWidthDiagram.HALF).size(AspectRatio._1_1)
        .draw(DrawConstellationDiagramOption.BEAM)
        .xDivisions(6)
        .yRange(new Range(-3, 3));
    mux.getOutWire().set(ConfigModel.constellationDiagram.show());
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope()
        .amplitude(500e-3).time(50e-9)
        .xDivisions(4)
        .size(new AbsoluteWidth(890))
        .size(AspectRatio._16_9);
        // The three taps go to channels 0, 1 and 2 of one ScopeChannel: the modulated signal, the
        // upper envelope and the lower envelope.
        ScopeChannel scopeMultiChannel = new ScopeChannel();
    multiplier.getOutWire().set(scopeMultiChannel.preferredChannel(0).show());
    adder.getOutWire().set(scopeMultiChannel.preferredChannel(1).show());
    inverter.getOutWire().set(scopeMultiChannel.preferredChannel(2).show());
  }

  @Override
  public void adjustSpectrum() {
    ConfigModel.spectrum = new Spectrum().amplitude(50e-3).frequency(10e6).resolutionBandwidth(1e6);
    // Starting at 50 MHz keeps the 70 MHz carrier in view, and for a sinusoidal message its
    // sidebands at 60 and 80 MHz as well.
    ConfigModel.spectrum = ConfigModel.spectrum
        .draw(Draw.DIRAC)
        .size(AspectRatio._16_9)
        .xDivisions(4)
        .startFrequency(50e6);
  }

  @Override
  public void label() {
    source.name("Modulating signal");
    source.getOutWire().name("m(t)", "Modulating signal");
    km.name("km     ", "Modulation index");
    carrierAmplitude.name("ŝ", "Carrier amplitude");
    adder.getOutWire().name("envelope_upper", "Upper envelope");
    inverter.name("Invert     ");
    inverter.getOutWire().name("envelope_lower", "Lower envelope");
    carrier.name("cos(ωt)\n Carrier ");
    multiplier.getOutWire().name("s(t)", "Transmission signal");
    mux.getOutWire().name("Modulation trapeze", "s(t) | envelope_lower");
  }

  /**
   * Left empty, so this wiring adds no layout steps of its own.
   */
  @Override
  public void doWiringLayout() {
  }

}
