package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;

import java.awt.Graphics2D;

/**
 * Base of the styles that draw a grid line at every unit (and subunit), as Diagram and AxesGrid do.
 */
abstract class GridLines extends Style {

	@Override
	protected void drawXUnitLine(Graphics2D g, Pixel pixel, XDiv xDiv) {
		pixel.drawer.lineDrawer.vertical(g, xDiv, pixel);
	}

	@Override
	protected void drawYUnitLine(Graphics2D g, Pixel pixel, YDiv yDiv) {
		// LineDrawer.horizontal draws in the current colour.
		g.setColor(ConfigModel.xyMeter.colors.gridColor);
		pixel.drawer.lineDrawer.horizontal(g, yDiv, pixel);
	}
}
