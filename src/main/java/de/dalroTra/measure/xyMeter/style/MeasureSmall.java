/*
 * A compact variant of Measure that places labels relative to the axis and the inner grid, and
 * sizes markers and arrows from the font size. It draws unit lines by passing them to the shared
 * DIAGRAM instance and takes its unit-line stroke from DIAGRAM_SMALL. Subunit lines are not drawn,
 * so only whole divisions show. The x-axis label moves depending on whether the x axis is visible.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.Div;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.XSubdiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.div.YSubdiv;

import java.awt.Graphics2D;

public class MeasureSmall extends Measure { 

	@Override
	protected void init() {
		init("Measure - small", true, ParameterDetailLevel.DETAIL_LEVEL2);
	}
	@Override 
	public void initGridInsets(Pixel pixel) {
		// The bottom inset is set only when the x axis is hidden; otherwise it keeps the value
		// already stored in pixel.
		if (!pixel.params.isXAxisVisible())
			pixel.gridXInsets.bottom=(int) (1.1f*pixel.textlineHeight);
		pixel.gridXInsets.right=(int) (0.1f*pixel.textlineHeight); 
		// Same left shift as Measure, plus 5% of a unit width of extra room.
		pixel.gridXInsets.left=(int) (-pixel.x.ofYMinusText
				+0.05f*pixel.unitSize.width); 

		// Markers scale with the font, e.g. fontSize 10 gives a marker size of 2 and an arrow
		// length of 10.
		pixel.extra.markerSize = 0.2f*pixel.fontSize;
		pixel.extra.arrowLength = pixel.fontSize; 
	} 
	
	@Override
	public void drawXAxisLabel(Graphics2D g,Pixel pixel) {
		float xLabel=pixel.grid.width-2-0.3f*pixel.subunitSize.width; 
		float ofY;
		// With the axis visible the label sits 0.6 text lines above the origin (a negative
		// offset); otherwise it sits just above the bottom of the inner grid.
		if (pixel.params.isXAxisVisible())
			ofY= -0.6f*pixel.textlineHeight;
		else
			ofY= pixel.gridX.bottom-0.3f*pixel.textlineHeight;
		final String text=pixel.params.getXAxisLabel(); 
		xLabel-=pixel.getExactStringWidth(text,g);
		pixel.drawer.unit.drawStringOnBackground(g, xLabel, ofY, text);	 
	}
	@Override
	public void drawYAxisLabel(Graphics2D g,Pixel pixel) {
		float ofX=pixel.x.ofYAxis+0.1f*pixel.unitSize.width;
		float ofY=pixel.gridX.top+pixel.textlineHeight + 0.05f*pixel.unitSize.height; 
		pixel.drawer.unit.drawStringOnBackground(g, ofX, ofY, pixel.params.getYAxisLabel());
	}
 
	@Override
	protected void drawXUnitLine(Graphics2D g,Pixel pixel,XDiv xDiv) { 
		// Draws the line through the DIAGRAM instance rather than through the method inherited
		// from Measure.
		DIAGRAM.drawXUnitLine(g, pixel, xDiv); 
	}

	@Override
	protected void drawXUnitLabel(Graphics2D g,Pixel pixel,XDiv xDiv) { 
		pixel.drawer.unit.drawXUnitLabelsBelowAxisSmallMeasure(xDiv, g, pixel.params);
	}

	@Override
	protected void drawYUnitLine(Graphics2D g,Pixel pixel,YDiv yDiv) { 
		DIAGRAM.drawYUnitLine(g, pixel, yDiv);
	}
	
	/**
	 * Empty overrides stop Style's default, which would draw a full unit line at every
	 * subdivision.
	 */
	@Override
	protected void drawXSubunitLine(Graphics2D g,Pixel pixel,XSubdiv xDiv) { }
	
	@Override
	protected void drawYSubunitLine(Graphics2D g,Pixel pixel,YSubdiv yDiv) { }

	@Override
	protected void setUnitLineStroke(Graphics2D g,Div div) {
		// Borrows DIAGRAM_SMALL's stroke so unit lines match the small diagram style.
		DIAGRAM_SMALL.setUnitLineStroke(g, div); 
	}
}
