/*
 * Draws one vertical or horizontal grid line per division, spanning the grid area from the Pixel
 * geometry and skipping a line at a position the grid reports as outside.
 */
package de.dalroTra.measure.xyMeter.plot.drawer;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;

/**
 * Draw grid lines.
 */
public class LineDrawer {

	public AxisDrawer axis = new AxisDrawer();
	
	public void vertical(Graphics2D g, XDiv xDiv, Pixel pixel) {
		// Only the vertical method sets the grid color; horizontal draws in whatever color is
		// current.
		g.setColor(ConfigModel.xyMeter.colors.gridColor);
		if (! pixel.gridX.isLeftOutside(xDiv.x)) // not visible
			g.draw(new Line2D.Double(xDiv.x, pixel.gridX.top, xDiv.x, pixel.gridX.bottom - 1));
	}

	public void horizontal(Graphics2D g, YDiv yDiv, Pixel pixel) {
		if (!pixel.gridX.isTopOutside(yDiv.y)) // top line not visible
			g.draw(new Line2D.Double(pixel.gridX.left, yDiv.y, pixel.gridX.right, yDiv.y));
	}

}
