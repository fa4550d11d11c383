/*
 * Produces complex Gaussian noise from a fixed-seed Random. The real and imaginary parts are
 * independent standard normal draws, each multiplied by amplitude.
 */
package de.dalroTra.system.source.wave.complexSignalGenerator;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

import java.util.Random;

public class ComplexGaussianNoiseGenerator extends ComplexWaveformGenerator {

  /** Fixed seed for reproducible noise. */
  protected Random ran = new Random(37971);

  @Override
  protected ComplexSignal getComplexOutSignal() {
    // Arguments are evaluated left to right, so the real part takes the first draw.
    return new ComplexSignalImpl(getSignalValue(), getSignalValue());
  }

  private double getSignalValue() {
    double z = ran.nextGaussian();
    return z*amplitude;
  }
}
