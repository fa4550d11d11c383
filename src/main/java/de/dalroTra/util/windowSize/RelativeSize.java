/*
 * Sizes a window as a percentage of the screen; ScreenSizeConverter turns both percentages into
 * pixels once, at construction.
 */
package de.dalroTra.util.windowSize;

import de.dalroTra.core.util.ScreenSizeConverter;

public class RelativeSize extends Size {
  private static final long serialVersionUID = 1L;

  /**
   * @param widthInPercent max 100
   * @param heightInPercent max 100
   */
  public RelativeSize(int widthInPercent, int heightInPercent) {
    super(ScreenSizeConverter.getScreenSize(widthInPercent, heightInPercent));
  }
}
