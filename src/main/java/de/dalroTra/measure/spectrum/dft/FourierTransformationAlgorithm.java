/*
 * Common base for the Fourier transform variants. Each one maps samples to magnitudes, rounds a
 * requested sample count to one it accepts, and reports a fixed sample limit.
 */
package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.signal.Signal;

public abstract class FourierTransformationAlgorithm {
  private int maxNumberofSamples;
  public FourierTransformationAlgorithm(int maxNumberofSamples) {
    this.maxNumberofSamples = maxNumberofSamples;
  }

  public abstract double[] transform(Signal signal[]);
  public abstract int getNextValidNumberofSamples(int nSamples);
  public int getMaxNumberofSamples() {
   return maxNumberofSamples;
  }

}
