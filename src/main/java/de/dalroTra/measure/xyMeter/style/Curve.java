package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;

import java.awt.Graphics2D;

/**
 * Only the curve: no grid, axes or labels.
 */
public class Curve extends Style {

	@Override
	protected void init() {
		init("Curve", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	/**
	 * A small margin, so a thick beam at the top or bottom is not cut off.
	 */
	@Override
	public void initGridInsets(Pixel pixel) {
		pixel.gridXInsets.top = (int) (0.5f * pixel.fontSize);
		pixel.gridXInsets.bottom = (int) (0.5f * pixel.fontSize);
	}

	@Override
	public void drawXAxisLabel(Graphics2D g, Pixel pixel) { }

	@Override
	public void drawYAxisLabel(Graphics2D g, Pixel pixel) { }
}
