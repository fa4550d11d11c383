/*
 * Lists the selectable Fourier transformation variants, each with a display name returned by
 * toString and a factory method that creates the matching algorithm object (Dft, Dft2Sided or
 * Fft), so a chosen option can be turned into an algorithm when needed.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.fourierTransformation;

import de.dalroTra.measure.spectrum.dft.Dft;
import de.dalroTra.measure.spectrum.dft.Dft2Sided;
import de.dalroTra.measure.spectrum.dft.Fft;
import de.dalroTra.measure.spectrum.dft.FourierTransformationAlgorithm;

public enum FourierTransformation 
{
  DFT("DFT") { @Override public FourierTransformationAlgorithm getFourierTransformationAlgorithm() 
                  { return new Dft(); } },
  DFT_2_SIDED("DFT two-sided")     { @Override public FourierTransformationAlgorithm getFourierTransformationAlgorithm() 
                  { return new Dft2Sided(); } },
  FFT("FFT")     { @Override public FourierTransformationAlgorithm getFourierTransformationAlgorithm() 
                  { return new Fft(); } },
  ;
  
  
  
  private String name;

  private FourierTransformation(String name) {
    
    this.name = name;
  }
  
  @Override
  public String toString() {
    
    return name;
  }
  
  /**
   * Every call constructs a new algorithm instance; nothing is cached or shared between calls.
   */
  public abstract FourierTransformationAlgorithm getFourierTransformationAlgorithm();

}
