package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.util.Math2;

public class Dft extends FourierTransformationAlgorithm {

  public Dft() {
    // The direct transform costs N² operations, so it is limited to 100000 samples.
    super(100000);
  }

  /**
   * Returns the magnitudes of bins 0 to N/2, up to half the sampling rate, which the plotter shows
   * last. For example, 8 samples give 5 values.
   */
  public double[] transform(Signal[] signals) {
    int size = signals.length;
    double spectranCount = size / 2 + 1;
    double spectrum[] = new double[(int) spectranCount];
    for (double k = 0; k < spectranCount; k++) {
      double real = 0.0;
      double imag = 0.0;
      for (int n = 0; n < size; n++) {
        real += signals[n].analogValue() * Math.cos(2 * Math.PI * k * n / size);
        imag +=  - 1 * signals[n].analogValue() * Math.sin(2 * Math.PI * k * n / size);
      }
      spectrum[(int) k] = Math.sqrt(real * real + imag * imag);
    }
    return spectrum;
  }

  @Override
  public int getNextValidNumberofSamples(int nSamples) {
    // Odd counts are raised by one, for example 999 becomes 1000.
    if (!Math2.isEven(nSamples)) {
      System.err.println("nSamples is not 2n: " + nSamples+". Is is set to "+(nSamples+1));
      nSamples++;
    }
    return nSamples;
  }


}
