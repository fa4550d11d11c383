/*
 * Preset window widths as percentages of the screen width; the pixel width of each constant is
 * computed once, when the enum is initialised, and rounded.
 */
package de.dalroTra.util.windowSize;

import de.dalroTra.core.util.ScreenSizeConverter;

public enum RelativeWidth implements Width {
  SMALL(24),
  MEDIUM(36),
  BIG(48),
  LARGE(62);

  private final int width;

  RelativeWidth(int widthInPercent) {
    this.width = getWidth(widthInPercent);
  }

  @Override
  public int getWidth() {
    return width;
  }

  private static int getWidth(int widthInPercent) {
    return Math.round(ScreenSizeConverter.getScreenWidth(widthInPercent));
  }
}
