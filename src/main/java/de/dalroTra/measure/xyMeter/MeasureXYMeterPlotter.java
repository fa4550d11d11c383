package de.dalroTra.measure.xyMeter;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.plot.XYMeterPlotter;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

/**
 * Draws the measurement cursor (a dashed line through a beam point and its value) straight onto
 * the window's graphics, in the beam coordinates; the next repaint removes it.
 */
public class MeasureXYMeterPlotter extends XYMeterPlotter {

	private final Graphics2D g;

	/**
	 * @param g graphics already translated to beam coordinates (XYMeterWindow.getInitGraphics)
	 */
	public MeasureXYMeterPlotter(XYMeterWindow window, XYMeterParameters gbp, Graphics2D g) {
		super(window, gbp);
		this.g = g;
		setFontForUnits(g);
	}

	public void drawVerticalLine(BeamPoint point) {
		setCursorStroke();
		g.draw(new Line2D.Float(point.getX(), pixel.grid.top, point.getX(), pixel.grid.bottom));
	}

	public void drawHorizontalLine(BeamPoint point) {
		setCursorStroke();
		g.draw(new Line2D.Float(pixel.grid.left, point.getY(), pixel.grid.right, point.getY()));
	}

	/**
	 * The x value, at the bottom of the vertical line: right of it, or left if it would leave the
	 * grid.
	 */
	public void drawXMeasure(String text, BeamPoint point) {
		float width = pixel.getExactStringWidth(text, g);
		float x = point.getX() + 0.3f * pixel.fontSize;
		if (x + width > pixel.grid.right)
			x = point.getX() - 0.3f * pixel.fontSize - width;
		drawText(text, x, pixel.grid.bottom - 0.4f * pixel.textlineHeight);
	}

	/**
	 * The y value, at the left end of the horizontal line: above it, or below it if it would
	 * leave the grid.
	 */
	public void drawYMeasure(String text, BeamPoint point) {
		float y = point.getY() - 0.3f * pixel.fontSize;
		if (y - pixel.textlineHeight < pixel.grid.top)
			y = point.getY() + pixel.textlineHeight;
		drawText(text, pixel.grid.left + 0.3f * pixel.fontSize, y);
	}

	private void setCursorStroke() {
		g.setColor(ConfigModel.xyMeter.colors.measureCursorColor);
		g.setStroke(MyStroke.getMeasureCursorStroke());
	}

	/**
	 * On a background box, so grid and beam do not show through.
	 */
	private void drawText(String text, float x, float y) {
		float width = pixel.getExactStringWidth(text, g);
		g.setColor(ConfigModel.xyMeter.colors.backgroundColor);
		g.fill(new Rectangle2D.Float(x - 1, y - 0.75f * pixel.textlineHeight, width + 2, 0.75f * pixel.textlineHeight + 3));
		g.setColor(ConfigModel.xyMeter.colors.measureCursorColor);
		g.drawString(text, x, y);
	}
}
