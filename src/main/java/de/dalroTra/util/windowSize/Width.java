package de.dalroTra.util.windowSize;

/**
 * A Width in pixels.
 *
 * <p>Implemented by <code>RelativeWidth</code> and <code>AbsoluteWidth</code>
 */
public interface Width {
  /**
   * Always pixels, whether the width is fixed or derived from the screen.
   */
  int getWidth();
}
