/*
 * Draws a gain triangle whose left edge spans the full height and whose tip is the middle of the
 * right edge, then the name.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;

public class GainCanvas extends DalroTraCanvas {

  private static final long serialVersionUID = -9006216424680814691L;

  @Override
  public void paintSymbol() {
    g.drawLine(0, 0, 0, size.height);
    g.drawLine(0, 0, size.width, size.height/2);
    g.drawLine(0, size.height, size.width, size.height/2);
    drawName();
  }

}
