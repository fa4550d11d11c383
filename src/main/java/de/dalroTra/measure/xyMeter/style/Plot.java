/*
 * Draws axes with no y-axis label, and puts the x-axis label at the right end of the used area
 * near the top. The insets reserve room on the right for the x-axis arrow and for the width of the
 * label text.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;

import java.awt.Graphics2D;

public class Plot extends AxesGrid { 
	@Override
	protected void init() {
		init("Plot - axes only", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override 
	public void initGridInsets(Pixel pixel) {
		// arrowLength must be set first because the right grid inset on the next lines is taken
		// from it.
		pixel.extra.arrowLength=0.7f*pixel.fontSize;
		pixel.gridInsets.left = (int) -pixel.x.ofYMinusText;
		pixel.gridInsets.right =(int) pixel.extra.arrowLength;

		pixel.gridXInsets.left=2;
		// Reserves room for the label's rough width plus 3% of the window width, e.g. 60 px of
		// text in a 500 px window gives 75.
		pixel.gridXInsets.right=(int) (pixel.getRoughStringWidth(pixel.params.getXAxisLabel())
				+0.03f*pixel.xyWindow.getSize().width);
		pixel.gridInsets.bottom = (int) (pixel.unitSize.height/2f); 
		pixel.gridXInsets.bottom = 2;
		pixel.gridXInsets.top = (int) (0.5f * pixel.fontSize);
	}

	@Override
	public void drawXAxisLabel(Graphics2D g,Pixel pixel) {
		final String label = pixel.params.getXAxisLabel();
		// The int cast truncates the measured width, so the right-aligned text can end up to one
		// pixel past usedArea.right.
		float ofX = pixel.usedArea.right - (int) pixel.getExactStringWidth(label, g);
		float ofY = 0+0.2f*pixel.textlineHeight;
		g.drawString(label, ofX, ofY);
	}
	@Override
	public void drawYAxisLabel(Graphics2D g,Pixel pixel) { }
}
