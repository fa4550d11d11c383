/*
 * Computes a magnitude spectrum with an FFT. The samples are converted to complex values,
 * transformed, and reduced to absolute values, and sample counts are rounded up to a power of two.
 */
package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.util.Math2;
import de.dalroTra.signalAlgorithms.iterable.SignalArrayUtil;
import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;

public class Fft extends FourierTransformationAlgorithm {

  public Fft() {
    // Permits up to 50 million samples, far more than the 100000 of the direct DFT.
    super(50_000_000);
  }

  public double[] transform(Signal[] signals) {
    ComplexSignal complexSignals[] = SignalIterableConverter.complexSignal(signals);
    ComplexSignal[] transformedSignal = FFTImpl.fft(complexSignals);
    return SignalArrayUtil.abs(transformedSignal);
  }

  @Override
  public int getNextValidNumberofSamples(int nSamples) {
    double newNSamlples = 0;
    // Searches 2^2 to 2^30. A count above 2^30 falls through and gets 2^30 after the error
    // message. Example: 5000 gives 8192.
    for (int i = 2; i < 31; i++) {
      newNSamlples = Math.pow(2, i);
      if (Math2.greaterThanOrEqual(newNSamlples, nSamples))
          return (int) newNSamlples;
    }
    System.err.println("proposedNumberofSamples is too big: " + nSamples+". Is is set to 2^30 = " + newNSamlples);
    return (int) newNSamlples;
  }


}
