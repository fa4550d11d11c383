/*
 * Specialises the RxSamples wiring by giving it a file-based USRP source tuned to 100 MHz at rate
 * 264 600, plus its own title, simulation speed and half-portal meter layout. adjustScope and
 * adjustSpectrum each set a ConfigModel measure and attach it to the source's output wire, and
 * label names that wire s.
 */
package de.dalroTra.wiring.usrp.notWorking.rxSamplesDll;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.ComplexScope;
import de.dalroTra.measure.complexSignalSelectorFeature.DrawComplexSignalChoice;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.util.XyMeterLayout;
import de.dalroTra.wiring.usrp.notWorking.rxSamplesDll.usrpSource.UsrpReceiveFileSignalSource;
import de.dalroTra.wiring.usrp.rxSamples2Udp.RxSamples;

public class RxSamplesDll extends RxSamples {
  static final long serialVersionUID = -3790L;

  @Override
  public void createSystems() {
    // The source receives this wiring as a constructor argument.
    source = new UsrpReceiveFileSignalSource(this)
            .frequency(100e6).rate(264_600);
  }

  @Override
  public void configure() {
    CoreConfigModel.gui.wiringName =  "Usrp receive - transmit recorded signal from file to USRP";
    CoreConfigModel.simu.stepsPerSecond = 200_000;
    XyMeterLayout.portalHalf();
  }

  @Override
  public void adjustScope() {
    // Builds a fresh complex scope showing real and imaginary parts over 50 µs at amplitude 0.5.
    ConfigModel.complexScope = new ComplexScope().amplitude(0.5)
            .time(50e-6).drawComplexSignal(DrawComplexSignalChoice.REAL_IMAGINARY);
    source.getOutWire().set(ConfigModel.complexScope.show());
  }

  @Override
  public void adjustSpectrum() {
    // Unlike adjustScope, this starts from the current ConfigModel.spectrum, so any setting not
    // changed here keeps its earlier value; the span is 1 kHz around 0 Hz with a 100 Hz resolution
    // bandwidth.
    ConfigModel.spectrum = ConfigModel.spectrum.
            amplitude(0.1).frequency(1e3).centerFrequency(0).resolutionBandwidth(100);
    ConfigModel.spectrum = ConfigModel.spectrum.xDivisions(20).draw(Draw.DIRAC).windowing().scale(Scale.LINEAR);
    source.getOutWire().set(ConfigModel.spectrum.show());
  }

  @Override
  public void label() {
    source.getOutWire().name("s", "Transmitted signal");
  }
}
