/*
 * Red square drawn at a given point only while busy; when not busy, nothing is painted.
 */
package de.dalroTra.measure.xyMeter.plot;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class StatusSymbol {

  public Rectangle2D statusSymbol;
  private boolean busy;
  private Dimension size = new Dimension(4, 4);


  public StatusSymbol() {
    statusSymbol = new Rectangle2D.Float(10f, 10f, 2f, 2f);
  }

  protected void drawStatusSymbol(Graphics2D g, Point2D loc) {
    // The constructor's frame is replaced on each draw by loc and the fixed 4×4 size.
    statusSymbol.setFrame(loc, size);
    if (busy) {
      g.setPaint(Color.red);
      g.fill(statusSymbol);
      g.draw(statusSymbol);
    }
  }

  public void setBusy(boolean busy) {
    this.busy = busy;
  }

}
