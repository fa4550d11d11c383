/*
 * Turns the amplitude modulation wiring into an AM modulator demonstration. doAdaptations swaps in
 * a 1 MHz message source and a modulation index of 0.5 and retunes the inherited carrier to 20
 * MHz, while the parent's connect still builds the chain. Scope and spectrum are rebuilt around
 * that carrier, with half-width small diagrams and extra-fine strokes.
 */
package de.dalroTra.wiring.telecommunications.am;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.PortalWidthDiagram;
import de.dalroTra.measure.xyMeter.style.Style;
import de.dalroTra.system.siso.gain.Gain;
import de.dalroTra.system.source.signalGenerator.SignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;

import java.lang.invoke.MethodHandles;

public class Am extends AmplitudeModulation {
  final static long serialVersionUID = 1002;

  @Override 
  public void configure() {
    // The parent's configure is not called, so its wide meter width and axis label are not applied
    // here, and the step rate becomes 500000 instead of 250.
    CoreConfigModel.gui.wiringName = "AM modulator";
    CoreConfigModel.simu.stepsPerSecond = 500e3;
  }
 
  @Override
  public void doAdaptations() {
    ConfigModel.xyMeter.width = PortalWidthDiagram.HALF;
    ConfigModel.xyMeter.style = Style.DIAGRAM_SMALL;
    ConfigModel.xyMeter.strokeWidths = StrokeWidths.X_FINE;

    // 1/1024/1e6 s is about 0.98 ns, so one 1 µs period of the 1 MHz message gets 1024 samples.
    source = (new SignalGenerator()
        .amplitude(1)
        .frequency(1e6)
        .samplingTime(1/1024./1e6)); // Quelle

    // The new source and gain only join the chain if this runs before connect, which reads the
    // source and km fields at the time it is called.
    km = new Gain(.5, "Modulation index");
    km.show();
    carrier.amplitude(1).frequency(20e6);
  }
  
  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope()
        .amplitude(500e-3).time(200e-9)
        .yRange(4);
        multiplier.getOutWire().set(ConfigModel.scope.show().size(AspectRatio._16_9));
    carrier.getOutWire().set(ConfigModel.scope.amplitude(200e-3));
  }

  @Override
  public void adjustSpectrum() {
    // Centered on the 20 MHz carrier; for a sinusoidal 1 MHz message the spectral lines sit at 19,
    // 20 and 21 MHz.
    ConfigModel.spectrum = new Spectrum()
        .amplitude(50e-3).frequency(.5e6).resolutionBandwidth(1e6)
        .centerFrequency(20e6)
        .xDivisions(8);
    ConfigModel.spectrum = ConfigModel.spectrum.draw(Draw.DIRAC);
    multiplier.getOutWire().set(ConfigModel.spectrum.size(AspectRatio._16_9).show());
  }


  @Override
  public void label() {
    source.name("Message signal m(t)");
    source.getOutWire().name("m", "Message signal");
    carrierAmplitude.name("ŝ");
    km.name("km     ", "Modulation index");
    carrier.name("cos(ωt)\n Carrier ");
    multiplier.getOutWire().name("s(t)", "Transmitted signal");
    sink.name(" Channel");
  }

  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
