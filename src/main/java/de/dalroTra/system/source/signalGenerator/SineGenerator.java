/*
 * Produces amplitude * sin(2πt/period), so it starts at zero when t is zero.
 */
package de.dalroTra.system.source.signalGenerator;

import static java.lang.Math.PI;
import static java.lang.Math.sin;

public class SineGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    return amplitude * sin(2 * PI * t / period);
  }

}
