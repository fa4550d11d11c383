/*
 * Dimension subtype for window sizes; subclasses here use the package-private constructor that
 * copies a Dimension.
 */
package de.dalroTra.util.windowSize;

import java.awt.Dimension;

public class Size extends Dimension {

  private static final long serialVersionUID = 1L;

  public Size(int width, int height) {
    super(width, height);
  }

  Size(Dimension screenSize) {
    super(screenSize);
  }
}
