/*
 * Draws the adder circle of MisoCanvas with a plus inside and, when some input is inverted, a
 * small plus or minus beside each drawn input. It fills the drawInCircle and drawInputSigns hooks
 * that MisoCanvas calls in its paint order, and reads the center and radii that MisoCanvas set in
 * init just before.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Direction;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.symbol.AdderSymbol;

public class AdderCanvas extends MisoCanvas {

  private static final long serialVersionUID = -9006216424680814691L;

  public AdderCanvas(Symbol symbolInstance, AdderSymbol misoSymbol) {
    super(symbolInstance, misoSymbol);
  }

  @Override
  protected void drawInCircle() {
    // The local radius comes from getRadius, so the plus follows the small circle whenever the
    // form list has more than one entry; each arm is half that radius, e.g. radius 16 gives a
    // cross reaching 8 to each side of center.
    double radius = getRadius();
        // Only a symbol named exactly "Adder" gets the plus; any other name leaves the circle
        // empty.
        if (symbolInstance.getName().equals("Adder")) {
      drawLine(center.getX()-radius/2, center.getY(),
          center.getX()+radius/2, center.getY());
      drawLine(center.getX(), center.getY()-radius/2,
          center.getX(), center.getY()+radius/2);
    }
  }

  @Override
  protected void drawInputSigns() {
    // With no inversion reported, no input gets any sign, not even the plus signs.
    if (adderSymbol.hasInvert()) {
      drawInputSignsInternal();
    }
  }

  /**
   * Every input side gets a dash, except the output side and the sides named by the form
   * entries. A vertical bar turns the dash into a plus unless that side is inverted, so inverted
   * inputs show a minus.
   */
  protected void drawInputSignsInternal() {
    Direction4 outDirection = adderSymbol.getDirection();
    // Taken from getRadius rather than the field so the signs sit next to whichever circle was
    // drawn.
    double radius = getRadius();
    double y;
    double x;

    // The left sign sits above the left input at the circle's top height; e.g. center (50,40),
    // radius 16 and arrowSize.width 8 put the dash from x 28 to 32 at y 24 and the bar at x 30.
    if (outDirection != Direction4.LEFT && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.LEFT_MISSING)) {
      y = center.getY() - radius;
      drawLine(center.getX() - radius - 0.75*arrowSize.width, y, center.getX() - radius - 0.25*arrowSize.width, y);
      if (!adderSymbol.isInvert(Direction.LEFT)) {
        x = center.getX() - radius - 0.5 * arrowSize.width;
        drawLine(x, y - arrowSize.height / 1.6, x, y + arrowSize.height / 1.6);
      }
    }
    if (outDirection != Direction4.BOTTOM && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING)) {
      // The bottom and top signs sit beside the vertical input, shifted right by one to two arrow
      // heights and half an arrow width beyond the circle.
      y = center.getY() + radius + arrowSize.width / 2;
      drawLine(center.getX() + arrowSize.height, y, center.getX() + 2 * arrowSize.height, y);
      if (!adderSymbol.isInvert(Direction.BOTTOM)) {
        x = center.getX() + 1.5 * arrowSize.height;
        drawLine(x, y - arrowSize.width / 3, x, y + arrowSize.width / 3);
      }
    }
    if (outDirection != Direction4.RIGHT && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.RIGHT_MISSING)) {
      y = center.getY() - radius;
      drawLine(center.getX() + radius + 0.75*arrowSize.width, y, center.getX() + radius + 0.25*arrowSize.width, y);
      if (!adderSymbol.isInvert(Direction.RIGHT)) {
        x = center.getX() + radius + 0.5 * arrowSize.width;
        drawLine(x, y - arrowSize.height / 1.6, x, y + arrowSize.height / 1.6);
      }
    }
    if (outDirection != Direction4.TOP && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.TOP_MISSING)) {
      y = center.getY() - radius - arrowSize.width / 2;
      drawLine(center.getX() + arrowSize.height, y, center.getX() + 2 * arrowSize.height, y);
      if (!adderSymbol.isInvert(Direction.TOP)) {
        x = center.getX() + 1.5 * arrowSize.height;
        drawLine(x, y - arrowSize.width / 3, x, y + arrowSize.width / 3);
      }
    }
  }


}
