/*
 * Keeps Diagram's labels and insets but draws no inner grid lines. Boundary divs still go through
 * the inherited full-line drawing, so the frame stays, while each inner unit gets only short
 * markers in the grid colour. The empty subunit hooks leave subunits undrawn.
 */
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
 * Diagram without grid lines: only the frame, with inward ticks at each unit.
 */
public class DiagramWoGrid extends Diagram {

	@Override
	protected void init() {
		init("Diagram w/o grid", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override
	public void initGridInsets(Pixel pixel) {
		super.initGridInsets(pixel);
		// For example, a font size of 12 gives 4.8 px long markers.
		pixel.extra.markerSize = 0.4f * pixel.fontSize;
	}

	@Override
	protected void drawXUnitLine(Graphics2D g, Pixel pixel, XDiv xDiv) {
		// Only the first and last x divs draw full lines; an inner div left of the grid is
		// skipped.
		if (xDiv.isBoundary()) {
			super.drawXUnitLine(g, pixel, xDiv);
		} else if (!pixel.gridX.isLeftOutside(xDiv.x)) {
			g.setColor(ConfigModel.xyMeter.colors.gridColor);
			pixel.drawer.lineDrawer.axis.verticalMarkerBottomTop(g, xDiv, pixel);
		}
	}

	@Override
	protected void drawYUnitLine(Graphics2D g, Pixel pixel, YDiv yDiv) {
		// Same rule for y: inner divs above the grid get no marker.
		if (yDiv.isBoundary()) {
			super.drawYUnitLine(g, pixel, yDiv);
		} else if (!pixel.gridX.isTopOutside(yDiv.y)) {
			g.setColor(ConfigModel.xyMeter.colors.gridColor);
			pixel.drawer.lineDrawer.axis.horizontalMarkerLeftRight(g, yDiv, pixel);
		}
	}

	@Override
	protected void drawXSubunitLine(Graphics2D g, Pixel pixel, XSubdiv xDiv) { }

	@Override
	protected void drawYSubunitLine(Graphics2D g, Pixel pixel, YSubdiv yDiv) { }
}
