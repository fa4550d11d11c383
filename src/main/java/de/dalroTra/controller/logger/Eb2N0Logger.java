/*
 * Base logger that prints Eb/N0 and noise for each step and reports no meter by returning null.
 */
package de.dalroTra.controller.logger;

import de.dalroTra.core.measure.base.Meter;

public class Eb2N0Logger {
  public void log(double eb2N0, double noise) {
    System.out.println("Eb/N0: " + eb2N0 + " Noise: " + noise);
  }

  public Meter getMeter() {
    return null;
  }
}
