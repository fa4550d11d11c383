package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.XSubdiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.div.YSubdiv;

import java.awt.Graphics2D;

/**
 * Axes with arrows and a marker at each unit on them, without grid lines.
 */
public class Axes extends AxesGrid {

	@Override
	protected void init() {
		init("Axes", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override
	protected void drawXUnitLine(Graphics2D g, Pixel pixel, XDiv xDiv) {
		if (pixel.params.isXAxisVisible() && !pixel.gridX.isLeftOutside(xDiv.x)) {
			g.setColor(ConfigModel.xyMeter.colors.textColor);
			pixel.drawer.lineDrawer.axis.verticalMarker(g, xDiv, pixel);
		}
	}

	@Override
	protected void drawYUnitLine(Graphics2D g, Pixel pixel, YDiv yDiv) {
		if (!pixel.gridX.isTopOutside(yDiv.y)) {
			// The markers are drawn before the y axis, which sets its x position otherwise.
			pixel.initXofYAxis();
			g.setColor(ConfigModel.xyMeter.colors.textColor);
			pixel.drawer.lineDrawer.axis.horizontalMarker(g, yDiv, pixel);
		}
	}

	@Override
	protected void drawXSubunitLine(Graphics2D g, Pixel pixel, XSubdiv xDiv) { }

	@Override
	protected void drawYSubunitLine(Graphics2D g, Pixel pixel, YSubdiv yDiv) { }
}
