/*
 * Sets up a wiring whose only system is a file signal source and shows its output on a complex
 * scope and a spectrum. createSystems assigns the source, configure sets global GUI and simulation
 * values, and the adjust and label methods attach measures and a name to the source's output wire.
 */
package de.dalroTra.wiring.analogModulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;

/**
 * Wiring to read signal file and send them to USRP.
 */
public class File2Radio extends RxSamples {

  static final long serialVersionUID = -3790;

  @Override
  public void createSystems() {
    // The source is tagged at 100 MHz and 264600 samples/s.
    source = new FileSignalSource(this).frequency(1e8).rate(264600);
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "FM transmitter (2) - transmit recorded signal from file to USRP";
    // The simulation runs at 200000 steps per second, while the source is tagged with 264600
    // samples per second.
    CoreConfigModel.simu.stepsPerSecond = 200000.0;
    XyMeterLayout.portalHalf();

  }

  @Override
  public void adjustScope() {
    // The scope uses a 0.5 amplitude and a 50 µs time base (50 × 1e-6 s), and it draws the real
    // and imaginary parts as separate traces.
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5).time(50.*1e-6).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    source.getOutWire().set(ConfigModel.complexScope.show());
  }

  @Override
  public void adjustSpectrum() {
    // Starts from the existing global spectrum setting, so any option not set in these two chains
    // keeps its earlier value; here it is centred at 0 Hz with 20 x divisions.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(100.e-3).frequency(1000.0).centerFrequency(0.0).resolutionBandwidth(100.0);
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing().scale(Scale.LINEAR);
    source.getOutWire().set(ConfigModel.spectrum.show());
  }

  @Override
  public void label() {
    source.getOutWire().name("s", "Transmitted signal");
  }


}
