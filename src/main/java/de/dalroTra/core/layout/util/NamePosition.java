package de.dalroTra.core.layout.util;

/**
 * Positions of the text that is written in a symbol.
 *
 */
public enum NamePosition {
  CENTER, TOP, BOTTOM, TOP_CENTER, BOTTOM_CENTER;

  /**
   * One line is centred and two start at the top centre. Three or more, and zero or negative
   * counts, use TOP.
   */
  public static NamePosition getNamePosition(int lineCount) {
    switch(lineCount) {
      case 1: return NamePosition.CENTER;
      case 2: return NamePosition.TOP_CENTER;
      case 3: return NamePosition.TOP;
      default:
        return NamePosition.TOP;
    }

  }

}
