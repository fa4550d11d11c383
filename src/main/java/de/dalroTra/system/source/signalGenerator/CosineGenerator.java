/*
 * Produces amplitude * cos(2πt/period), so it starts at full amplitude when t is zero.
 */
package de.dalroTra.system.source.signalGenerator;

import static java.lang.Math.PI;
import static java.lang.Math.cos;

public class CosineGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    return amplitude * cos(2 * PI * t / period);
  }

}
