/*
 * Draws the multiplier circle of MisoCanvas with a diagonal cross inside, filling the drawInCircle
 * hook called after the outline.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.symbol.AdderSymbol;

import java.awt.Dimension;

public class MultiplierCanvas extends MisoCanvas {

  private static final long serialVersionUID = -9006216424680814691L;


  public MultiplierCanvas(Symbol symbolInstance, AdderSymbol adderSymbol) {
    super(symbolInstance, adderSymbol);
  }

  @Override
  protected void drawInCircle() {
    double radius = getRadius();
    // delta is radius/√2, so each endpoint lies exactly on the circle; radius 16 gives delta of
    // about 11.31.
    double delta = radius * 0.5 * Math.sqrt(2);
    drawLine(center.getX()-delta,center.getY()-delta,
        center.getX()+delta, center.getY()+delta);
    drawLine(center.getX()-delta,center.getY()+delta,
        center.getX()+delta, center.getY()-delta);
  }

  protected void drawInCircleold() {
    Dimension size=this.getSize();
    // Sized from the component height, not the circle: arms of height/10 around the midpoint, e.g.
    // height 80 gives 8.
    g.drawLine(size.width/2 - size.height/10,
        size.height/2 + size.height/10,
        size.width/2 + size.height/10,
        size.height/2 - size.height/10);
    g.drawLine(size.width/2 - size.height/10,
        size.height/2 - size.height/10,
        size.width/2 + size.height/10,
        size.height/2 + size.height/10);
  }

}
