/*
 * Computes a two-sided magnitude spectrum by direct DFT. Non-negative frequencies come first and
 * negative frequencies follow, in the usual FFT output order.
 */
package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.signal.Signal;

public class Dft2Sided extends Dft {

  public double[] transform(Signal[] signals) {
    int size = signals.length;
    double spectranCount = size;
    double spectrum[] = new double[(int) spectranCount];
    // Bins 0 to size/2-1 are stored at their own index.
    for (double k = 0; k < size / 2; k++) {
      double real = 0.0;
      double imag = 0.0;
      for (int n = 0; n < size; n++) {
        real += signals[n].analogValue() * Math.cos(2 * Math.PI * k * n / size);
        imag += -1 * signals[n].analogValue() * Math.sin(2 * Math.PI * k * n / size);
      }
      spectrum[(int) k] = Math.sqrt(real * real + imag * imag);
    }
    // Negative bins from -size/2 to -1 are stored at k+size. For size 8, k = -4 lands at index 4
    // and k = -1 at index 7.
    for (double k = -size / 2; k < 0; k+=1) {
      double real = 0.0;
      double imag = 0.0;
      for (int n = 0; n < size; n++) {
        real += signals[n].analogValue() * Math.cos(2 * Math.PI * k * n / size);
        imag += -1 * signals[n].analogValue() * Math.sin(2 * Math.PI * k * n / size);
      }
      spectrum[(int) k+size] = Math.sqrt(real * real + imag * imag);
    }
    return spectrum;
  }


}
