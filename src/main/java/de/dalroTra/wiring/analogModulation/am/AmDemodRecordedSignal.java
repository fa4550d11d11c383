/*
 * Reads a recorded complex signal from file, lowers its rate by a factor of six and passes it into
 * a sink, while showing the source output on a complex scope and a spectrum. connect uses the
 * source field that createSystems assigns, so createSystems has to run first. configure sets
 * global simulation values, including a triple-queue signal synchronizer.
 */
package de.dalroTra.wiring.analogModulation.am;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.core.port.terminationInPort.TripleQueueSignalSynchronizer;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.system.Sink;
import de.dalroTra.system.Source;
import de.dalroTra.system.sampleRateConverter.downConverter.downSample.DownSample;
import de.dalroTra.system.siso.fir.Fir2ComplexFir;
import de.dalroTra.system.siso.fir.RectLowpass;
import de.dalroTra.system.source.complex.usrp.file.FileSignalSource;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;

/**
 * Reads a recorded AM signal from file and down-samples it.
 */
public class AmDemodRecordedSignal extends RxSamples {

  static final long serialVersionUID = -3790;
  protected de.dalroTra.system.System smoothingFilter = new Fir2ComplexFir(new RectLowpass(15e3).setWindow(Window.HAMMING)).name("Transmit filter");

  @Override
  public void createSystems() {
    // The source is tagged at 27 MHz and 264600 samples/s.
    source = new FileSignalSource(this).frequency(27e6).rate(264600);
  }

  @Override
  public Source connect() {
    // With the source at 264600 samples/s, dividing by 6 gives 44100 samples/s after DownSample.
    connect(source, new DownSample(6),new Sink());
    return source;
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName = "AM transmitter (2) - demod or transmit recorded signal from file to USRP";
    CoreConfigModel.simu.stepsPerSecond = 5e5;
    XyMeterLayout.portalHalf();
    // Uses the same synchronizer arguments, 5 and 100, as the envelope-detector wiring.
    CoreConfigModel.simu.signalSynchronizer = new TripleQueueSignalSynchronizer(5,100);

  }

  @Override
  public void adjustScope() {
    // This is the same scope setup as in File2Radio: 0.5 amplitude, a 50 µs time base, and real
    // and imaginary parts.
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5).time(50.*1e-6).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    source.getOutWire().set(ConfigModel.complexScope.show());
  }

  @Override
  public void adjustSpectrum() {
    // Builds on the current global spectrum, so values not set here carry over.
    ConfigModel.spectrum = ConfigModel.spectrum.amplitude(100.e-3).frequency(1000.0).centerFrequency(0.0).resolutionBandwidth(100.0);
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing().scale(Scale.LINEAR);
    source.getOutWire().set(ConfigModel.spectrum.show());
  }

  @Override
  public void label() {
    // name of wire is label for wire value
    source.getOutWire().name("s", "Transmitted signal");
  }


}
