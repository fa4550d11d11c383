/*
 * Gives a symbol's canvas its sizes. The minimum is fixed at the TINY outer size, the preferred
 * size is a square from the symbol's current size, and the maximum is four times the preferred
 * size.
 */
package de.dalroTra.core.layout.util;

import de.dalroTra.core.layout.symbol.Symbol;

import java.awt.Dimension;

public class CanvasSize {

  private Symbol symbolInstance;

  public CanvasSize(Symbol symbolInstance) {
    this.symbolInstance = symbolInstance;
  }

  public Dimension getMinimumSize() {
    return new Dimension(Symbol.PixelSize.TINY.getOuterSize(), Symbol.PixelSize.TINY.getOuterSize());
  }

  public Dimension getPreferredSize() {
    return new Dimension(getWidth(), getHeight());
  }

  public Dimension getMaximumSize() {
    return new Dimension(4 * getWidth(), 4 * getHeight());
  }

  private int getHeight() {
    return symbolInstance.getSize().getOuterSize();
  }

  /**
   * Width and height read the same value, so the canvas is always square.
   */
  private int getWidth() {
    return symbolInstance.getSize().getOuterSize();
  }
}
