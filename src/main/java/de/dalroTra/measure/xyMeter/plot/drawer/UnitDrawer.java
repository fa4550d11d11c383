/*
 * Turns division numbers into value labels and draws them at positions taken from the shared Pixel
 * geometry. X labels are computed from the x minimum plus a per-division step, and y labels scale
 * the parameter's display value by the division number. Labels over the plot go through
 * drawStringOnBackground, which fills a background-colored box before drawing the text so grid
 * lines don't cut through it. The colors are read from ConfigModel once, when the drawer is
 * created.
 */
package de.dalroTra.measure.xyMeter.plot.drawer;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.measure.xyMeter.parameters.XYMeterParameters;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.presentation.Colors;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

public class UnitDrawer {

	protected Colors colors = ConfigModel.xyMeter.colors;
	private Pixel pixel;

	public UnitDrawer(Pixel pixel) {
		this.pixel = pixel;
	}

	public String getXUnitLabel(XYMeterParameters gbp, int xDiv) {
		// Example: xMin 0, step 0.5 and division 3 give 1.5; with a unit factor of 0.001 the shown
		// value is 1500.
		double xValue = gbp.getXMinValue() + xDiv * gbp.getAmplPerDiv().getParameter().getValue();

		double xDispValue = xValue / gbp.getAmplPerDiv().getParameter().getUnitFaktor();
		return IntDoubleParameter.getDisplayValueStr(xDispValue, 4);
	}

	public void drawXUnitLabelAtBottom(XDiv xDiv, Graphics2D g, XYMeterParameters gbp) {
		String xUnitLabel = getXUnitLabel(gbp, xDiv.nb);
		float x = getX(xDiv, g, xUnitLabel);
		g.setColor(colors.textColor);
		g.drawString(xUnitLabel, x, getYOfXUnit(gbp));
	}

	public void drawXUnitLabelAtBottomMeasure(XDiv xDiv, Graphics2D g, XYMeterParameters gbp) {
		String xUnitLabel = getXUnitLabel(gbp, xDiv.nb);
		float x = getXSpecialRightMost(xDiv, g, xUnitLabel);
		g.setColor(colors.textColor);
		g.drawString(xUnitLabel, x, getYOfXUnit(gbp));
	}

	public void drawXUnitLabelsBelowAxisSmallMeasure(XDiv xDiv, Graphics2D g, XYMeterParameters gbp) {
		String xUnitLabel = getXUnitLabel(gbp, xDiv.nb);
		float x = getXSpecialRightMost(xDiv, g, xUnitLabel);
				
		float y;
		// With the x axis visible, the baseline is one text line below y 0, where the x axis lies;
		// otherwise it is the bottom of the used area.
		if (pixel.params.isXAxisVisible()) {
			y = pixel.textlineHeight;
		} else
			y = pixel.usedArea.bottom;

		y = Math.min(y, pixel.usedArea.bottom); // clip to view
		drawStringOnBackground(g, x, y, xUnitLabel);

	}

	public void drawXUnitLabelsBelowAxis(XDiv xDiv, Graphics2D g, XYMeterParameters gbp) {
		String xUnitLabel = getXUnitLabel(gbp, xDiv.nb);
		float x = getX(xDiv, g, xUnitLabel);

		float y = pixel.textlineHeight;
		// Caps the baseline at one text line below the grid bottom.
		y = Math.min(y, pixel.grid.bottom + pixel.textlineHeight); // fit into the pane
		drawStringOnBackground(g, x, y, xUnitLabel);

	}

	private float getXSpecialRightMost(XDiv xDiv, Graphics2D g, String xUnitLabel) {
		float stringWidth = pixel.getExactStringWidth(xUnitLabel, g);
		float x = xDiv.x - 0.5f * stringWidth;  // center at div
		// Only the right edge is clamped: x 395, width 30 and grid width 400 give 380 centered,
		// then 370 so the label ends at the grid's right edge.
		x = Math.min(x, pixel.grid.width - stringWidth); // special right most: no overlap to right
		
		return x;
	}

	private float getX(XDiv xDiv, Graphics2D g, String xUnitLabel) {
		float stringWidth = pixel.getExactStringWidth(xUnitLabel, g);
		float x = xDiv.x - 0.5f * stringWidth; // center at div

		return x;
	}

	public String getYUnitLabel(int yDiv, Parameter parameter) {
		double displayValue = yDiv * parameter.getDisplayValue();
		return IntDoubleParameter.getDisplayValueStr(displayValue, 4);
	}

	public void drawYUnitLabelsLeftOfYAxis(YDiv yDiv, Parameter parameter, Graphics2D g, XYMeterParameters gbp) {
		String yUnitLabel = getYUnitLabel(yDiv.nb, parameter);
		float x = pixel.x.getXOfXUnitLabel(pixel.x.ofYAxis, pixel, yUnitLabel);

		// Pushes the baseline down so the text sits roughly centered on the division line:
		// fontSize 12 and unitSize height 100 add 1 + 3.6 = 4.6.
		float y = yDiv.y + 0.01f * pixel.unitSize.height + 0.3f * pixel.fontSize;

		drawStringOnBackground(g, x, y, yUnitLabel);
	}

	public void drawStringOnBackground(Graphics2D g, float x, float y, String text) {
		float stringWidth = pixel.getExactStringWidth(text, g);
		// fill background for label
		fillTextBackground(g, x, y - 0.65f * pixel.textlineHeight, stringWidth);

		g.setColor(colors.textColor);
		g.drawString(text, x, y);
	}

	private void fillTextBackground(Graphics2D g, float x, float y, float stringWidth) {
		g.setColor(colors.backgroundColor);
		Rectangle2D textBackground = new Rectangle2D.Double(x - 1, y, stringWidth + 2, 0.75d * pixel.textlineHeight
				+ 1d);
		g.fill(textBackground);
	}

	/**
	 * Outlines the same box as fillTextBackground in black rather than filling it.
	 */
	protected void fillTextBackgroundTest(Graphics2D g, float x, float y, float stringWidth) {
		g.setColor(Color.BLACK);
		Rectangle2D textBackground = new Rectangle2D.Double(x - 1, y, stringWidth + 2, 0.75d * pixel.textlineHeight
				+ 1d);
		g.draw(textBackground);
	}

	public void drawYUnitLabel(YDiv yDiv, Parameter parameter, Graphics2D g, XYMeterParameters gbp) {
		String yUnitLabel = getYUnitLabel(yDiv.nb, parameter);
		float x = pixel.x.getXOfXUnitLabel(0, pixel, yUnitLabel);
		float y = yDiv.y + 0.01f * pixel.unitSize.height + 0.3f * pixel.fontSize;

		g.setColor(colors.textColor);
		g.drawString(yUnitLabel, x, y);
	}

	public void drawYUnitLabelMeasure(YDiv yDiv, Parameter parameter, Graphics2D g, XYMeterParameters gbp) {
		String yUnitLabel = getYUnitLabel(yDiv.nb, parameter);
		float x = pixel.x.getXOfXUnitLabel(0, pixel, yUnitLabel);
		float y = yDiv.y + 0.01f * pixel.unitSize.height + 0.3f * pixel.fontSize;

		// Moves the top label down by fontSize/2.5, 4 pixels at font size 10, so it is not cut off
		// at the top edge.
		if (yDiv.isTop()) {
			y = y + pixel.fontSize / 2.5f;
		}

		g.setColor(colors.textColor);
		g.drawString(yUnitLabel, x, y);
	}

	public void drawYUnitLabelSmallMeasure(YDiv yDiv, Parameter parameter, Graphics2D g, XYMeterParameters gbp) {
		String yUnitLabel = getYUnitLabel(yDiv.nb, parameter);
		float x = pixel.x.getXOfXUnitLabel(0, pixel, yUnitLabel);
		float y = yDiv.y + 0.01f * pixel.unitSize.height + 0.3f * pixel.fontSize;

		if (yDiv.isTop())
			y = y + pixel.fontSize / 2.5f;
		// Moves the bottom label up by the same amount so it stays above the lower edge.
		if (yDiv.isBottom())
			y = y - pixel.fontSize / 2.5f;

		g.setColor(colors.textColor);
		g.drawString(yUnitLabel, x, y);
	}

	public float getYOfXUnit(XYMeterParameters gbp) {
		float y = 0;

		y = pixel.gridX.bottom;

		// The baseline lies 0.95 text lines below the grid's bottom edge.
		return y + 0.95f * pixel.textlineHeight;
	}
}
