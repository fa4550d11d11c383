/*
 * Draws the axis and unit labels for a measurement chart, placing both axis labels inside the grid
 * area. It reserves the bottom inset for one row of text, right-aligns the x-axis label near the
 * grid's right edge and puts the y-axis label near the top at a fixed 15-pixel offset. It passes
 * the per-unit label drawing to helpers on pixel.drawer.unit.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;

import java.awt.Graphics2D;

public class Measure extends Diagram { 

	@Override
	protected void init() {
		// Registers this style with a settings button and the HIDDEN detail level for the XY
		// divisions parameter.
		init("Measure", true, ParameterDetailLevel.HIDDEN);
	}
	@Override 
	public void initGridInsets(Pixel pixel) {
		// Leaves just over one text line below the grid, e.g. textlineHeight 20 gives 21 px; the
		// int cast truncates.
		pixel.gridXInsets.bottom=(int) (1.05f*pixel.textlineHeight);
		// Negates ofYMinusText so the grid's left edge moves by that distance.
		pixel.gridXInsets.left=(int) -pixel.x.ofYMinusText;
	}
	
	@Override
	public void drawXAxisLabel(Graphics2D g,Pixel pixel) {
		float xLabel=pixel.grid.width-2-0.3f*pixel.subunitSize.width; 
		float ofY= pixel.grid.bottom-0.5f*pixel.textlineHeight; 
		final String text=pixel.params.getXAxisLabel(); 
		// Subtracting the measured width makes the text end at xLabel, so the label is
		// right-aligned.
		xLabel-=pixel.getExactStringWidth(text,g);
		pixel.drawer.unit.drawStringOnBackground(g, xLabel, ofY, text);	 
	}
	@Override
	public void drawYAxisLabel(Graphics2D g,Pixel pixel) {
		float ofX=15;
		float ofY=pixel.grid.top+pixel.textlineHeight;
		final String text=pixel.params.getYAxisLabel();
		pixel.drawer.unit.drawStringOnBackground(g, ofX, ofY, text);
	}
	
	@Override
	protected void drawXUnitLabel(Graphics2D g,Pixel pixel,XDiv xDiv) {
		pixel.drawer.unit.drawXUnitLabelAtBottomMeasure(xDiv, g, pixel.params);
	}

	@Override
	protected void drawYUnitLabel(Graphics2D g,Pixel pixel,YDiv yDiv) {
		pixel.drawer.unit.drawYUnitLabelSmallMeasure(yDiv, pixel.params.getDensityPerDiv().getParameter(), g, pixel.params);
	}
}
