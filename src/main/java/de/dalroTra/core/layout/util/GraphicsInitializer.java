/*
 * Prepares a Graphics2D for drawing a symbol. The colour is applied through the overridable
 * initGraphics, then the symbol's name font is set so that it fits the canvas.
 */
package de.dalroTra.core.layout.util;

import de.dalroTra.core.layout.symbol.Symbol;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Appearance of symbols (color, fonts)
 */

public class GraphicsInitializer {
  
  private Graphics2D graphics2D;

  /**
   * Read only when initGraphics runs, so a change takes effect on the next initGraphics2D call.
   */
  public Color color = Color.black;
  
  private FontInitializer fontInitializer;

  
  public GraphicsInitializer(Symbol symbolInstance) {
    fontInitializer = new FontInitializer(symbolInstance.getMultiLineName());
  }

  public Graphics2D initGraphics2D(Graphics graphics, Dimension canvasSize) {
    // Throws ClassCastException if the given Graphics is not a Graphics2D.
    graphics2D = (Graphics2D) graphics;
    initGraphics();
    // Must follow the assignment above, because the font initializer draws on this Graphics2D.
    fontInitializer.initFont(graphics2D, canvasSize);
    return graphics2D;
  }

  /**
   * May be subclassed.
   */
  protected void initGraphics() {
    graphics2D.setColor(color);
  }

  public FontInitializer getFontInitializer() {
    return fontInitializer;
  }
}
