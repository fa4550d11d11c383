/*
 * Traces a triangle through 0 at t = 0, +amplitude at period/4, -amplitude at 3*period/4 and back
 * to 0 at period.
 */
package de.dalroTra.system.source.signalGenerator;

public class TriangleGenerator extends WaveformGenerator {
  @Override
  protected double getOut() {
    double steigung = 2 * amplitude / period;
    double out;
    if (t <= period / 4.) {
      // The doubled slope gives 4 * amplitude / period, so t = period/4 reaches exactly amplitude.
      out = 2* t * steigung;
    } else if (t > period / 4. && t < 3. * period / 4.) {
      out = amplitude - 2 * (t - period / 4.) * steigung;
    } else {
      out = -amplitude + 2 * (t - 3 * period / 4.) * steigung;
    }
    return out;
  }
}
