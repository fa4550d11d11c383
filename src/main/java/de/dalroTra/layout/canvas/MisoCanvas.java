/*
 * Base for circle symbols with inputs on up to four sides: paintSymbol computes geometry from the
 * current size, then draws the circle, the inner mark, connecting lines, input arrows and input
 * signs. Subclasses supply the inner mark and may add signs. The form list decides which sides get
 * lines and arrows: with exactly one entry that entry is matched against each side and the large
 * circle is used, with more than one entry every entry removes its side and the small circle is
 * used. The output direction never gets an input arrow.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.canvas.parts.ArrowDrawer;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.layout.symbol.AdderSymbol;

import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.List;

public abstract class MisoCanvas extends DalroTraCanvas {

  private static final long serialVersionUID = -9006216424680814691L;
  protected AdderSymbol adderSymbol;
  protected List<AdderSymbol.MisoSymbolForm> adderSymbolForm;
  Point2D center;           // Mittelpunkt des Symbols
  double radius;            // Kreisradius, 1/5 der kleinsten Symbolgroesse.
  /**
   * Circle radius used when the form list has more than one entry, the smaller of height/16 and
   * width/10.
   */
  double radiusSmall;

  public MisoCanvas(Symbol symbolInstance, AdderSymbol adderSymbol) {
    super(symbolInstance);
    this.adderSymbol = adderSymbol;
    this.adderSymbolForm = adderSymbol.getAdderSymbolForm();
  }

  @Override
  public void paintSymbol() {
    // Must run first, since every later step reads the center and radii it derives from the
    // current size.
    init();
    drawInnerSymbol();
    drawInCircle();
    drawLines();
    drawInputArrows();
    drawInputSigns();
  }

  private void init() {
    // Size fields are ints, so these divisions truncate; e.g. 100x80 gives center (50,40), radius
    // min(16,20)=16 and radiusSmall min(5,10)=5.
    center = new Point2D.Double(size.width / 2, size.height / 2);
    radius = Math.min(size.height / 5, size.width / 5);
    radiusSmall = Math.min(size.height / 16, size.width / 10);
  }

  protected void drawInputArrows() {
    Direction4 outDirection = adderSymbol.getDirection();
    Point2D p;
    // One pixel beyond the radius keeps arrow tips just outside the circle outline.
    double radiusX = radius + 1;
    if (oneInput()) {
      drawInputArrows2();
      return;
    }
    // A side gets an arrow unless it is the output side or the side the first entry names; ALL
    // removes none. An empty list makes get(0) throw IndexOutOfBoundsException here.
    if (outDirection != Direction4.LEFT && adderSymbolForm.get(0) != AdderSymbol.MisoSymbolForm.LEFT_MISSING) {
      p = new Point2D.Double(center.getX() - radiusX, center.getY());
      ArrowDrawer.drawArrow2Right(g, p, arrowSize);
    }
    if (outDirection != Direction4.BOTTOM && adderSymbolForm.get(0) != AdderSymbol.MisoSymbolForm.BOTTOM_MISSING) {
      p = new Point2D.Double(center.getX(), center.getY() + radiusX);
      ArrowDrawer.drawArrow2Top(g, p, arrowSize);
    }
    if (outDirection != Direction4.RIGHT && adderSymbolForm.get(0) != AdderSymbol.MisoSymbolForm.RIGHT_MISSING) {
      p = new Point2D.Double(center.getX() + radiusX, center.getY());
      ArrowDrawer.drawArrow2Left(g, p, arrowSize);
    }
    if (outDirection != Direction4.TOP && adderSymbolForm.get(0) != AdderSymbol.MisoSymbolForm.TOP_MISSING) {
      p = new Point2D.Double(center.getX(), center.getY() - radiusX);
      ArrowDrawer.drawArrow2Bottom(g, p, arrowSize);
    }
  }

  /**
   * True whenever more than one form entry exists; those symbols use the small circle and the
   * contains-based variants.
   */
  private boolean oneInput() {
    if (adderSymbolForm.size() > 1)
      return true;
    else
      return false;
  }

  /**
   * Called only when the list has at least two entries.
   */
  protected void drawInputArrows2() {
    Direction4 outDirection = adderSymbol.getDirection();
    Point2D p;
    double radiusX = radiusSmall + 1;
    // Any entry naming this side removes its arrow, not just the first.
    if (outDirection != Direction4.LEFT && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.LEFT_MISSING)) {
      p = new Point2D.Double(center.getX() - radiusX, center.getY());
      ArrowDrawer.drawArrow2Right(g, p, arrowSize);
    }
    if (outDirection != Direction4.RIGHT && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.RIGHT_MISSING)) {
      p = new Point2D.Double(center.getX() + radiusX, center.getY());
      ArrowDrawer.drawArrow2Left(g, p, arrowSize);
    }
    if (outDirection != Direction4.BOTTOM && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING)) {
      p = new Point2D.Double(center.getX(), center.getY() + radiusX);
      ArrowDrawer.drawArrow2Top(g, p, arrowSize);
    }
    if (outDirection != Direction4.TOP && !adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.TOP_MISSING)) {
      p = new Point2D.Double(center.getX(), center.getY() - radiusX);
      ArrowDrawer.drawArrow2Bottom(g, p, arrowSize);
    }
  }

  private void drawLines() {
    double radiusX = radius + 1;
    if (oneInput()) {
      drawLines2();
      return;
    }

    // The output direction is not consulted: every side except the one the entry names gets a line
    // from the edge to the circle, so the output line comes along with the inputs.
    switch (adderSymbol.getAdderSymbolForm().get(0)) {
      case RIGHT_MISSING:
        drawLine(0, center.getY(), center.getX() - radiusX,
            center.getY());
        drawLine(center.getX(), 0, center.getX(), center
            .getY() - radiusX);
        drawLine(center.getX(), size.height, center.getX(), center
            .getY() + radiusX);
        break;
      case TOP_MISSING:
        drawLine(0, center.getY(), center.getX() - radiusX, center.getY());
        drawLine(center.getX(), size.height, center.getX(), center
            .getY() + radiusX);
        drawLine(center.getX() + radiusX, center.getY(), size.width, center.getY());
        break;
      case LEFT_MISSING:
        drawLine(center.getX() + radiusX, center.getY(), size.width, center.getY());
        drawLine(center.getX(), 0, center.getX(), center.getY() - radiusX);
        drawLine(center.getX(), size.height, center.getX(), center
            .getY() + radiusX);
        break;
      case BOTTOM_MISSING:
        drawLine(0, center.getY(), center.getX() - radiusX, center.getY());
        drawLine(center.getX() + radiusX, center.getY(), size.width, center.getY());
        drawLine(center.getX(), 0, center.getX(), center.getY() - radiusX);
        break;
      case ALL:
        drawLine(0, center.getY(), center.getX() - radiusX,
            center.getY());
        drawLine(center.getX() + radiusX, center.getY(), size.width,
            center.getY());
        drawLine(center.getX(), 0, center.getX(), center.getY() - radiusX);
        drawLine(center.getX(), size.height, center.getX(), center
            .getY() + radiusX);
        break;
      // Any form value without a case here draws this error text instead of lines.
      default:
        g.drawString("Error in setDisplay", 2, size.height / 4);
    }

  }

  /**
   * Called only when the list has at least two entries.
   */
  protected void drawLines2() {
    Direction4 outDirection = adderSymbol.getDirection();
    double radiusX = radiusSmall+ 1;
    // Every side no entry removes gets a line, using the small circle's radius.
    if (!adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.LEFT_MISSING)) {
      drawLine(0, center.getY(), center.getX() - radiusX, center.getY());
    }
    if (!adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.BOTTOM_MISSING)) {
      drawLine(center.getX(), size.height, center.getX(), center
          .getY() + radiusX);
    }
    if (!adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.RIGHT_MISSING)) {
      drawLine(center.getX() + radiusX, center.getY(), size.width, center.getY());
    }
    if (!adderSymbolForm.contains(AdderSymbol.MisoSymbolForm.TOP_MISSING)) {
      drawLine(center.getX(), 0, center.getX(), center
          .getY() - radiusX);
    }
    // The output side always gets its line, even when an entry names it missing; if it was already
    // drawn above, the same line is drawn again.
    if ((outDirection == Direction4.TOP)) {
      drawLine(center.getX(), 0, center.getX(), center
          .getY() - radiusX);
    }
    if ((outDirection == Direction4.BOTTOM)) {
      drawLine(center.getX(), size.height, center.getX(), center.getY() + radiusX);
    }
    if ((outDirection == Direction4.RIGHT)) {
      drawLine(center.getX() + radiusX, center.getY(), size.width, center.getY());
    }
    if ((outDirection == Direction4.LEFT)) {
      drawLine(0, center.getY(), center.getX() - radiusX, center.getY());
    }
  }

  protected void drawInnerSymbol() {
    double circleRadius = getRadius();
    g.draw(new Ellipse2D.Double(center.getX() - circleRadius,
        center.getY() - circleRadius, 2.0 * circleRadius, 2.0 * circleRadius));
  }

  protected abstract void drawInCircle();

  /**
   * The choice matches the one drawLines and drawInputArrows make, so the outline and lines meet
   * at the same circle.
   */
  protected double getRadius() {
    if (oneInput()) {
      return radiusSmall;
    } else {
      return radius;
    }
  }

  /**
   * Draws nothing by default; AdderCanvas overrides it.
   */
  protected void drawInputSigns() {

  }



}
