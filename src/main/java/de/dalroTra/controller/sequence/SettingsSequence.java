/*
 * Holds an ordered list of settings and a cursor that starts before the first entry; nextSetting
 * moves the cursor, and getCurrentSetting reads the entry under it.
 */
package de.dalroTra.controller.sequence;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic class to represent a sequence of settings.
 */
public class SettingsSequence<T> {
  private List<T> settings = new ArrayList<>();
  /**
   * -1 means nothing is selected, so getCurrentSetting throws until nextSetting has returned true
   * once.
   */
  private int currentPosition = -1;

  /**
   * Appends to any entries already held rather than replacing them.
   */
  public void set(T... settings) {
    for (T setting : settings) {
      add(setting);
    }
  }

  public void add(T setting) {
    settings.add(setting);
  }

  public void clear() {
    settings.clear();
  }

  public T getCurrentSetting() {
    return settings.get(currentPosition);
  }

  /**
   * With three entries it returns true three times (cursor 0, 1, 2), then false while the cursor
   * stays on the last entry.
   */
  public boolean nextSetting() {
    if (currentPosition < settings.size()-1) {
      currentPosition++;
      return true;
    } else {
      return false;
    }
  }

  @Override
  public String toString() {
    // Every entry gets a trailing ", ", so 1.0 and 2.0 give "1.0, 2.0, " and an empty list gives
    // "".
    String result = "";
    for (T setting: settings) {
      result += setting.toString() + ", ";
    }
    return result;
  }

  public boolean hasSettingSequence() {
    if (settings.size() > 1) return true;
    return false;
  }
}
