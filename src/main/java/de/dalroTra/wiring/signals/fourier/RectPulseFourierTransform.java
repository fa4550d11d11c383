/*
 * Shows the Fourier transform of a rectangular pulse by reusing the pulse-spectra wiring and
 * selecting the filter's rectangular impulse response. The scope draws rectangles over 5 x
 * divisions with a fixed y range of 0 to 11. The spectrum is a symmetric two-sided DFT normalized
 * for pulses. Both meters are attached to the filter's output wire.
 */
package de.dalroTra.wiring.signals.fourier;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.launch.ApplicationStarter;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.xyMeter.presentation.windowWidth.XyMeterDynamicWidth;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.wiring.telecommunications.signalSpectra.PulseSpectra;

import java.lang.invoke.MethodHandles;

public class RectPulseFourierTransform extends PulseSpectra {
  private final static long serialVersionUID = 1001;

  @Override 
  public void configure() {
    // The base configuration runs first, so only the wiring name is replaced afterwards.
    super.configure();
    CoreConfigModel.gui.wiringName = "Rect pulse Fourier transform";
  }

  @Override
  public void createSystems() {
    // The base setup runs before the filter's current system is chosen by its name.
    super.createSystems();
    filter.setCurrentSystem("Rectangular impulse response");
  }

  @Override
  public void adjustScope() {
    ConfigModel.scope = new Scope()
        .amplitude(100e-3).time(1e-6)
        .yRange(new Range(0, 11)).xDivisions(5)
        .draw(Draw.RECT);
    filter.getOutWire().set(ConfigModel.scope.show());
  }

  @Override
  public void adjustSpectrum() {
    ConfigModel.spectrum = new Spectrum()
        .amplitude(100e-9).frequency(.5e6)
        .symmetric()
        .resolutionBandwidth(10e3)
        .set(FourierTransformation.DFT_2_SIDED)
        .normalize(SpectrumNormalization.PULSE)
        .size(AspectRatio._16_9);
    // Adds the dynamic width on top of the 16:9 ratio; the result is reassigned before show() is
    // called on it below.
    ConfigModel.spectrum = ConfigModel.spectrum.size(XyMeterDynamicWidth.DEFAULT);
    // Attaching to the filter output makes the displayed spectrum that of the selected impulse
    // response.
    filter.getOutWire().set(ConfigModel.spectrum.show());
  }

  public static void main(String[] args) {
    ApplicationStarter.main(MethodHandles.lookup().lookupClass());
  }
}
