/*
 * Draws a switch as two filled dots at the left and right edges, joined by a straight line when
 * closed or by a slanted blade when open. closeDownSampler and openDownSampler set the connect
 * flag and repaint; paintSymbol reads it.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.symbol.DownSamplerSymbol;

import java.awt.Graphics;

public class DownSamplerCanvas extends DalroTraCanvas {

  private static final long serialVersionUID = -9006216424680814691L;

  /**
   * Starts false, so the switch shows open until closeDownSampler runs.
   */
  private boolean connect;

  public DownSamplerCanvas(Symbol symbolInstance, DownSamplerSymbol systemSymbol) {
    super(symbolInstance);
  }

  @Override
  public void paintSymbol() {
    g.fillOval(0, size.height / 2 - getBulletRadius(), 2 * getBulletRadius(), 2 * getBulletRadius());
    g.fillOval(size.width - 2 * getBulletRadius(), size.height / 2 - getBulletRadius(), 2 * getBulletRadius(), 2 * getBulletRadius());
    if (connect) {
      g.drawLine(0, size.height / 2, size.width, size.height / 2);
    } else {
      g.drawLine(size.width / 16, size.height / 4, 15 * size.width / 16, size.height / 2);
    }
  }

  /**
   * E.g. width 170 gives radius 10, so each dot is 20 wide.
   */
  private int getBulletRadius() {
    return size.width / 17;
  }

  public void closeDownSampler() {
    connect = true;
    repaint();
  }

  public void openDownSampler() {
    connect = false;
    repaint();
  }

  @Override
  public void update(Graphics g){
    paint(g);
  }



}
