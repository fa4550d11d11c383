package de.dalroTra.core.layout.util;

/**
 * Direction from a symbol perspective. Is used - for example - to define the connected ports of a symbol.
 *
 */
public enum Direction4 {
  LEFT, TOP, RIGHT, BOTTOM;

  /**
   * Diagonals map to their horizontal side, so TOP_LEFT becomes LEFT, not TOP.
   */
  public static Direction4 getDirection4(Direction fromDirection) {
    switch(fromDirection) {
      case LEFT:
      case TOP_LEFT:
      case BOTTOM_LEFT:
        return LEFT;
      case TOP:
        return TOP;
      case RIGHT:
      case TOP_RIGHT:
      case BOTTOM_RIGHT:
        return RIGHT;
      case BOTTOM:
        return BOTTOM;
      // Only IDENTICAL reaches this branch, since it has no side.
      default:
        throw new IllegalArgumentException("Unknown enum value found: " + fromDirection);
    }
  }
}
