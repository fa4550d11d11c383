package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.Div;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Graphics2D;

/**
 * Diagram look: a grid line at every unit (and subunit), a bold frame, the unit labels left of
 * and below the grid, the axis labels inside the grid.
 */
public class Diagram extends GridLines {

	@Override
	protected void init() {
		init("Diagram", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	/**
	 * Room left of the grid for the longest y label, below it for the x labels, and right of it
	 * for half of the rightmost x label, which is centred on the last line.
	 */
	@Override
	public void initGridInsets(Pixel pixel) {
		pixel.gridXInsets.left = (int) -pixel.x.ofYMinusText;
		pixel.gridXInsets.bottom = (int) (1.1f * pixel.textlineHeight);
		pixel.gridXInsets.top = (int) (0.5f * pixel.fontSize);
		pixel.gridXInsets.right = (int) (0.5f * pixel.getRoughStringWidth(XDiv.getRightMostXUnitText(pixel)));
	}

	/**
	 * Right-aligned just above the bottom of the grid.
	 */
	@Override
	public void drawXAxisLabel(Graphics2D g, Pixel pixel) {
		final String text = pixel.params.getXAxisLabel();
		float x = pixel.grid.right - 0.3f * pixel.subunitSize.width - pixel.getExactStringWidth(text, g);
		float y = pixel.grid.bottom - 0.4f * pixel.textlineHeight;
		pixel.drawer.unit.drawStringOnBackground(g, x, y, text);
	}

	/**
	 * In the top left corner of the grid.
	 */
	@Override
	public void drawYAxisLabel(Graphics2D g, Pixel pixel) {
		float x = pixel.grid.left + 0.3f * pixel.subunitSize.width + 2;
		float y = pixel.grid.top + pixel.textlineHeight;
		pixel.drawer.unit.drawStringOnBackground(g, x, y, pixel.params.getYAxisLabel());
	}

	@Override
	protected void drawXUnitLabel(Graphics2D g, Pixel pixel, XDiv xDiv) {
		pixel.drawer.unit.drawXUnitLabelAtBottom(xDiv, g, pixel.params);
	}

	@Override
	protected void drawYUnitLabel(Graphics2D g, Pixel pixel, YDiv yDiv) {
		pixel.drawer.unit.drawYUnitLabel(yDiv, pixel.params.getDensityPerDiv().getParameter(), g, pixel.params);
	}

	/**
	 * The first and last line (the frame) are bold.
	 */
	@Override
	protected void setUnitLineStroke(Graphics2D g, Div div) {
		if (div.isBoundary())
			g.setStroke(MyStroke.SOLID_GRID_BORDER);
		else
			super.setUnitLineStroke(g, div);
	}
}
