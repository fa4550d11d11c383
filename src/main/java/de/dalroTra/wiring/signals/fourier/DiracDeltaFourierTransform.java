/*
 * Specializes the Fourier transform wiring for a Dirac delta input. The configuration is inherited
 * with only a new name. The generator is retuned to a 1e-6 amplitude, 1 kHz Dirac delta sampled at
 * 1 MHz, and scope and two-sided DFT spectrum are rebuilt with Dirac drawing and pulse
 * normalization.
 */
package de.dalroTra.wiring.signals.fourier;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.parameter.property.LuminicanceOption;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation.FourierTransformation;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.system.source.signalGenerator.Waveform;
import de.dalroTra.util.windowSize.AspectRatio;

public class DiracDeltaFourierTransform extends FourierTransforms {
  private final static long serialVersionUID = 1007;

  @Override 
  public void configure() {
    // Runs the base setup first so its meter style and step rate of 10000 apply, then replaces
    // only the wiring name.
    super.configure();
    CoreConfigModel.gui.wiringName = "Fourier transform dirac delta";
  }
  
  @Override 
  public void createSystems() {
    // This override replaces the base method entirely, so neither the base sampling rate of 200
    // kHz nor the applet parameters for waveform, frequency and amplitude are applied.
    sigGen.amplitude(1e-6).frequency(1e3).waveform(Waveform.DIRAC_DELTA);
    sigGen.samplingRate(1e6);
  }

  @Override
  public void adjustMeasures() {
    ConfigModel.scope = new Scope()
        .amplitude(200e-3).time(1e-6)
        .show().yMin(0)
        .display(LuminicanceOption.LUMINICENCE)
        .draw(Draw.DIRAC);
      
    // 75/75. is a double division, so the resolution bandwidth evaluates to 1.0 × 1e3 = 1000.
    ConfigModel.spectrum = new Spectrum()
        .amplitude(200e-9).frequency(5e3).resolutionBandwidth(75/75.*1e3)
        .set(FourierTransformation.DFT_2_SIDED)
        .windowing()
        .show()
        .displaySignal(SpectrumNormalization.PULSE)
        .size(AspectRatio._16_9)
        .symmetric();
  }
}
