/*
 * Turns one sample buffer into a spectrum: on each call getSpectrum fetches the transform
 * algorithm chosen in the parameters, transforms the buffer, passes the array to the chosen
 * normalization, and returns that same array.
 */
package de.dalroTra.measure.spectrum;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.dft.FourierTransformationAlgorithm;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;

/**
 * Computes the normalized spectrum of a sample buffer.
 */

public class SpectrumAnalyserLogic
{

  private SpectrumParameters sp;

  public SpectrumAnalyserLogic(SpectrumParameters sp)
  {
    this.sp= sp;
  }

  /**
   * Does the Fourier transformation on one buffer and normalizes the result.
   */
  protected synchronized double[] getSpectrum(Signal[] signal)
  {
    // Looked up on every call, so a parameter change takes effect with the next buffer.
    FourierTransformationAlgorithm ft = sp.getFourierTransformation().getValue().getFourierTransformationAlgorithm();

    double[] 	spectrum;
    spectrum= ft.transform(signal);
    normalizeSpectrum(spectrum);
    return spectrum;
  }

  
  private void normalizeSpectrum(double[] spectrum)
  {
    SpectrumNormalization spectrumNormalization = sp.getSpectrumNormalization().getValue();
    spectrumNormalization.normalizeSpectrum(spectrum,sp);
  }


}
