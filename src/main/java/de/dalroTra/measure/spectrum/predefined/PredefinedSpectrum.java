package de.dalroTra.measure.spectrum.predefined;

import de.dalroTra.core.util.LinearInterpolator;
import de.dalroTra.measure.spectrum.SpectrumArray;
import de.dalroTra.measure.spectrum.SpectrumPlotter;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;

/**
 * Plots a fixed spectrum given as dB values over frequency (in MHz) via a {@link SpectrumPlotter}.
 */
public class PredefinedSpectrum {
  
  private SpectrumPlotter spectrumPlotter;
	
	
	public PredefinedSpectrum(SpectrumPlotter spectrumPlotter) {
	  
	  this.spectrumPlotter = spectrumPlotter;
	}
	
	
	/**
	 * Breakpoints are (frequency in MHz, dB). They are static, so every instance plots the same
	 * curve.
	 */
	private static LinearInterpolator interpolator = new LinearInterpolator();
	static {
	  interpolator.add(0, 0);
    interpolator.add(39, 0);
    interpolator.add(41, -20);
    interpolator.add(80, -28);
    interpolator.add(120, -40);
    interpolator.add(1000, -40);
	}
  
  
  public void plotSpectrum() {
    
    double[] spectrum = createSpectrum();
    
    spectrumPlotter.plotSpectrum(SpectrumArray.applyScale(spectrum, spectrumPlotter.sp));
  }


  /**
   * Fills indices 0..N/2 from the curve, then mirrors them into the upper half. With N = 8,
   * indices 5, 6 and 7 copy 3, 2 and 1, while indices 0 and 4 appear once.
   */
  private double[] createSpectrum()  //mirror returned spectrum
  {
    double[] spectrum = new double[spectrumPlotter.sp.getNSamples()];

    for (int i = 0; i <= spectrum.length/2; i++) {
      
      double f = getFrequency(i);
      double value = getSpectrum(f);
      
      spectrum[i] = value;
    }
    
    for (int i = 1; i < spectrum.length/2; i++) {
      
      spectrum[spectrum.length/2 + i] = spectrum[spectrum.length/2 - i];
    }
    
    return spectrum;
  }
  
  
  /**
   * Converts the dB spectrum at frequency f into a linear value.
   */
  protected double getSpectrum(double f) {
    
    double logSpectrum = getLogSpectrum(f);
    return linearize(logSpectrum, spectrumPlotter.sp);
  }


  /**
   * With logFactor 20, -20 dB becomes 0.1; with logFactor 10, -20 dB becomes 0.01.
   */
  private static double linearize(double dB, SpectrumParameters sp) {
    
    double logFactor = sp.getSpectrumNormalization().getValue().logFactor();
    return Math.pow(10, dB / logFactor);
  }


  /**
   * @param f frequency in Hz
   * @return spectrum in dB, symmetric in f
   */
  protected double getLogSpectrum(double f) {
    
    // Negative frequencies take the value of the matching positive frequency.
    if (f < 0) return getLogSpectrum(-f);
    
    // The interpolator is keyed in MHz, so 40e6 Hz looks up 40.
    return interpolator.getY(f/1e6);
  }
  
  
  private float getFrequency(int arrayIndex) {
    return spectrumPlotter.getFrequency(arrayIndex);
  }
}
