/*
 * Steps through a list of Eb/N0 values and derives the noise density from a fixed energy per bit
 * as N0 = Eb / (Eb/N0); the builder methods return this for chaining.
 */
package de.dalroTra.controller.sequence;

public class Eb2N0Sequence {
  private DoubleSettingsSequence eb2N0Sequence = new DoubleSettingsSequence();
  private double eb;

  public Eb2N0Sequence set(double... eb2N0s) {
    eb2N0Sequence.set(eb2N0s);
    return this;
  }

  public Eb2N0Sequence add(double eb2N0) {
    eb2N0Sequence.add(eb2N0);
    return this;
  }

  public Eb2N0Sequence setEb(double energyPerBit) {
    eb = energyPerBit;
    return this;
  }

  public double getEb2N0() {
    return eb2N0Sequence.getCurrentSetting();
  }

  /**
   * Example: Eb 1.0 with current Eb/N0 10.0 gives N0 0.1; needs a current setting, so nextSetting
   * must have run first.
   */
  public double getN0() {
    return eb / getEb2N0();
  }

  public double getN0(double eb2N0) {
    return eb / eb2N0;
  }

  public boolean nextSetting() {
    return eb2N0Sequence.nextSetting();
  }

  @Override
  public String toString() {
    return "Eb/N0: " + eb2N0Sequence.toString();
  }

  public boolean hasSettingSequence() {
    return eb2N0Sequence.hasSettingSequence();
  }
}
