/*
 * Adapts SettingsSequence to primitive doubles: set replaces the whole list, add appends one
 * value, and stepping, reading and printing go straight to the wrapped sequence.
 */
package de.dalroTra.controller.sequence;

public class DoubleSettingsSequence {
  private SettingsSequence<Double> settings = new SettingsSequence<>();

  public void set(double... settings) {
    this.settings.clear();
    for (double setting : settings) {
      add(setting);
    }
  }

  public void add(double setting) {
    settings.add(setting);
  }

  /**
   * The stored Double is unboxed on return.
   */
  public double getCurrentSetting() {
    return settings.getCurrentSetting();
  }

  public boolean nextSetting() {
    return settings.nextSetting();
  }

  @Override
  public String toString() {
    return settings.toString();
  }

  public boolean hasSettingSequence() {
    return settings.hasSettingSequence();
  }
}
