/*
 * Keeps the direct DFT but rounds the sample count up to a power of two, from 4 to 2^30.
 */
package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.util.Math2;

public class DftAsFft extends Dft {

  @Override
  public int getNextValidNumberofSamples(int nSamples) {
    double newNSamlples = 0;
    // Example: 1000 requested gives 1024, and 3 gives 4.
    for (int i = 2; i < 31; i++) {
      newNSamlples = Math.pow(2, i);
      if (Math2.greaterThanOrEqual(newNSamlples, nSamples))
          return (int) newNSamlples;
    }
    System.err.println("proposedNumberofSamples is too big: " + nSamples+". Is is set to 2^30 = " + newNSamlples);
    return (int) newNSamlples;
  }


}
