package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;

import java.awt.Graphics2D;

/**
 * Mathematical look: x and y axis with filled arrows over a grid; the unit labels sit along the
 * axes, the x label right of the x arrow and the y label beside the y arrow.
 */
public class AxesGrid extends GridLines {

	@Override
	protected void init() {
		init("Axes & grid", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override
	public void initGridInsets(Pixel pixel) {
		pixel.extra.arrowLength = 0.7f * pixel.fontSize;
		pixel.extra.markerSize = 0.2f * pixel.fontSize;
		pixel.gridXInsets.left = (int) -pixel.x.ofYMinusText;
		pixel.gridXInsets.right = (int) (pixel.getRoughStringWidth(pixel.params.getXAxisLabel()) + 0.5f * pixel.fontSize);
		pixel.gridXInsets.top = (int) (0.5f * pixel.fontSize);
		pixel.gridXInsets.bottom = (int) pixel.textlineHeight;
	}

	/**
	 * Right of the arrow tip, centred on the x axis (or at the bottom while the axis is hidden).
	 */
	@Override
	public void drawXAxisLabel(Graphics2D g, Pixel pixel) {
		float x = pixel.gridX.right + 0.3f * pixel.fontSize;
		float y = pixel.params.isXAxisVisible() ? 0.3f * pixel.fontSize : pixel.gridX.bottom;
		g.setColor(ConfigModel.xyMeter.colors.textColor);
		g.drawString(pixel.params.getXAxisLabel(), x, y);
	}

	/**
	 * Right of the y arrow tip.
	 */
	@Override
	public void drawYAxisLabel(Graphics2D g, Pixel pixel) {
		pixel.initXofYAxis();
		float x = pixel.x.ofYAxis + 0.8f * pixel.extra.arrowLength;
		float y = pixel.gridX.top + 0.8f * pixel.textlineHeight;
		pixel.drawer.unit.drawStringOnBackground(g, x, y, pixel.params.getYAxisLabel());
	}

	@Override
	protected void drawXUnitLabel(Graphics2D g, Pixel pixel, XDiv xDiv) {
		pixel.drawer.unit.drawXUnitLabelsBelowAxis(xDiv, g, pixel.params);
	}

	@Override
	protected void drawYUnitLabel(Graphics2D g, Pixel pixel, YDiv yDiv) {
		// The 0 label would sit on the x axis.
		if (yDiv.nb != 0 || !pixel.params.isXAxisVisible())
			pixel.drawer.unit.drawYUnitLabelsLeftOfYAxis(yDiv, pixel.params.getDensityPerDiv().getParameter(), g, pixel.params);
	}

	/**
	 * The x axis at y = 0, only while 0 lies in the y range.
	 */
	@Override
	public void drawXAxis(Graphics2D g, Pixel pixel) {
		if (pixel.params.isXAxisVisible()) {
			pixel.drawer.lineDrawer.axis.xAxisLine(g, pixel);
			pixel.drawer.lineDrawer.axis.xAxisArrowFilled(g, pixel.gridX.right, 0, pixel.extra.arrowLength);
		}
	}

	/**
	 * The y axis at the x given by the y axis shift.
	 */
	@Override
	public void drawYAxis(Graphics2D g, Pixel pixel) {
		pixel.drawer.lineDrawer.axis.yAxisLine(g, pixel);
		pixel.drawer.lineDrawer.axis.yAxisArrowFilled(g, pixel, pixel.extra.arrowLength);
	}
}
