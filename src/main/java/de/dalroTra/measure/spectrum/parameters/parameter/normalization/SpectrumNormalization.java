/*
 * Defines how a computed spectrum array is scaled in place before display, each paired with a base
 * unit for toString and a factor for decibel conversion; each constant reads bandwidth, sample
 * count or down-sampling from the spectrum parameters.
 */
package de.dalroTra.measure.spectrum.parameters.parameter.normalization;

import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.signalAlgorithms.iterable.DoubleArrayUtil;

public enum SpectrumNormalization 
{
  PULSE ("Pulse", "V/Hz") { @Override public synchronized void normalizeSpectrum(                 
                             double[] spectrum, SpectrumParameters sp) 
                             {
                              // Divides each value by the real resolution bandwidth, e.g. at 1000
                              // Hz an amplitude of 2 becomes 0.002.
                              DoubleArrayUtil.times(spectrum, 1.0/sp.getRealResolutionBandwidth()); 
                             } // SamplingFrequency/nSamples = ResolutionBandwidth
                           },
                           
  PERIODICAL ("Periodical", "V") { @Override public synchronized void normalizeSpectrum(
                                          double[] spectrum, SpectrumParameters sp) {}
                                 },
  POWER_DENSITY ("Power Density", "V\u00B2/Hz") { @Override public synchronized void normalizeSpectrum(
                                                       double[] spectrum, SpectrumParameters sp)
                                                   {
                                                    // Reuses PULSE, taking PULSE's lock while this
                                                    // constant's lock is held; pow then runs on the
                                                    // array and the result is multiplied back by the
                                                    // bandwidth once.
                                                    PULSE.normalizeSpectrum(spectrum, sp);
                                                    DoubleArrayUtil.pow(spectrum);
                                                    DoubleArrayUtil.times(spectrum, sp.getRealResolutionBandwidth()); // SamplingFrequency/nSamples
                                                   } 
                                                  // Decibels here use 10·log10 instead of the default
                                                  // 20·log10, so -20 dB maps back to 0.01 rather than
                                                  // 0.1.
                                                  @Override public double logFactor() { return 10; } 
                                                 }, 
  TRANSFER_FUNCTION ("Transfer function", "") { @Override public synchronized void normalizeSpectrum(
                                                     double[] spectrum, SpectrumParameters sp) 
                                                { 
                                                  // Scales by sample count times down-sampling factor,
                                                  // e.g. 1024 and 4 give 4096.
                                                  DoubleArrayUtil.times(spectrum, sp.getNSamples() * sp.getDownSampling().getValue()); 
                                                }
                                               };
    
    
  private String name;

  private String baseUnit;
  

  private SpectrumNormalization(String name, String baseUnit) {
    
    this.name = name;
    this.baseUnit = baseUnit;
  }

  public abstract void normalizeSpectrum(double[] spectrum, SpectrumParameters sp);
  
  public double logFactor() { return 20; }  
  
  @Override
  public String toString() {
    
    // Prints as unit then name, e.g. "V/Hz (Pulse)"; the empty unit of TRANSFER_FUNCTION leaves a
    // leading space.
    return getBaseUnit() + " (" + name + ")";
  }

	public String getBaseUnit() {
		return baseUnit;
	}
}
