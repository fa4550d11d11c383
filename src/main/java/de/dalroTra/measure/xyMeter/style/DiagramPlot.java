package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;

import java.awt.Graphics2D;

/**
 * Diagram with the x and y axis drawn as arrows over the grid.
 */
public class DiagramPlot extends Diagram {

	@Override
	protected void init() {
		init("Diagram & axes", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override
	public void initGridInsets(Pixel pixel) {
		super.initGridInsets(pixel);
		pixel.extra.arrowLength = 0.7f * pixel.fontSize;
	}

	/**
	 * Reads the AXES_GRID constant at draw time, when every style exists.
	 */
	@Override
	public void drawXAxis(Graphics2D g, Pixel pixel) {
		AXES_GRID.drawXAxis(g, pixel);
	}

	@Override
	public void drawYAxis(Graphics2D g, Pixel pixel) {
		AXES_GRID.drawYAxis(g, pixel);
	}
}
