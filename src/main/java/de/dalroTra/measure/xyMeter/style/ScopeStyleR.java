/*
 * Draws an oscilloscope-like style with no numbers on the units, short markers at each
 * subdivision, and the scale shown as "value unit/div" text below the grid. The grid insets are
 * taken from the font and text-line sizes, and the marker size from the unit width.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.Div;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.XSubdiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.div.YSubdiv;

import java.awt.Graphics2D;

public class ScopeStyleR extends Diagram { 
	
	@Override 
	public void initGridInsets(Pixel pixel) {
		pixel.gridXInsets.top = (int) (0.5f * pixel.fontSize);
		// Left and right insets reuse the top value of half the font size.
		pixel.gridXInsets.left = pixel.gridXInsets.top;
		pixel.gridXInsets.right = pixel.gridXInsets.top;
		// The cast truncates textlineHeight before the multiply, e.g. 17.8 becomes 17.
		pixel.gridXInsets.bottom = 1*(int)pixel.textlineHeight;
		
		// Markers are 3% of a unit width, e.g. 2 px for a 66 px unit.
		pixel.extra.markerSize = 0.03f*pixel.unitSize.width; 
	}

	@Override
	protected void init() {
		init("Scope R", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	/**
	 * No per-unit numbers are drawn; the per-div labels below the grid give the scale instead.
	 */
	@Override
	protected void drawXUnitLabel(Graphics2D g,Pixel pixel,XDiv xDiv) {
	}

	@Override
	protected void drawYUnitLabel(Graphics2D g,Pixel pixel,YDiv yDiv) {
	}

	@Override
	protected void setUnitLineStroke(Graphics2D g,Div div) {
		DIAGRAM_SMALL.setUnitLineStroke(g, div); 
	}
	
	@Override
	protected void drawXSubunitLine(Graphics2D g,Pixel pixel, XSubdiv xSubdiv) {
		// Each x subdivision becomes a short vertical marker instead of a grid line.
		pixel.drawer.lineDrawer.axis.verticalScopeMarker(g,xSubdiv,pixel); 
	}
	@Override
	protected void drawYSubunitLine(Graphics2D g,Pixel pixel,YSubdiv ySubdiv) { 
		// initXcenter runs on pixel before every horizontal marker is drawn.
		pixel.initXcenter();
		pixel.drawer.lineDrawer.axis.horizontalScopeMarker(g,ySubdiv,pixel); 
	}

	@Override
	public void drawYAxisLabel(Graphics2D g,Pixel pixel) {
		float xLabel = pixel.x.ofYAxis + pixel.unitSize.width/6f;
		float yLabel = pixel.grid.bottom + pixel.textlineHeight;
		// The y-axis text uses the density-per-div value, e.g. display value "2" and label "V"
		// give "2 V/div".
		String labelStr = pixel.params.getDensityPerDiv().getParameter().getDisplayValueStr()+" " + pixel.params.getYAxisLabel()+"/div";
		// The colour stays set on g after this method returns.
		g.setColor(ConfigModel.xyMeter.colors.getBeamColor(0));
		g.drawString(labelStr, xLabel, yLabel);
	}
	
	@Override
	public void drawXAxisLabel(Graphics2D g,Pixel pixel) {
		// Starts two units plus one sixth of a unit to the right of the y axis, on the same
		// baseline as the y label.
		float xLabel = pixel.x.ofYAxis + 2*pixel.unitSize.width + pixel.unitSize.width/6f;
		float yLabel = pixel.grid.bottom + pixel.textlineHeight;
		String labelStr = pixel.params.getAmplPerDiv().getParameter().getDisplayValueStr()+" " + pixel.params.getXAxisLabel()+"/div";
		g.drawString(labelStr, xLabel, yLabel);
	}  
}
