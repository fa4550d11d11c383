/*
 * Handles one click point, already in plot coordinates, for an XYMeterWindow. Either the window
 * shows details, or the first beam, if it is a MeasureBeam, supplies a pair for the clicked x.
 * drawX and drawY then label and mark that pair on the plotter. The listener makes a new instance
 * for each click.
 */
package de.dalroTra.measure.xyMeter.measure;

import de.dalroTra.measure.xyMeter.beam.Beam;
import de.dalroTra.measure.xyMeter.beam.MeasureBeam;
import de.dalroTra.measure.xyMeter.beam.parts.SampleAndBeamPoint;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

public class XyWindowMouseControler {
	private Point2D clickPoint;
	private XYMeterWindow xyMeterWindow;

	public XyWindowMouseControler(Point2D clickPoint, XYMeterWindow xyMeterWindow) {
		this.clickPoint=clickPoint;
		this.xyMeterWindow=xyMeterWindow;
	}

	public void showSignalValue(MouseEvent event) {
		if(isBelowBottomOfGridX()){
			xyMeterWindow.showDetails(event);
		}else{
			// Only beams[0] is queried; for any other beam type the click does nothing.
			Beam firstBeam=xyMeterWindow.beams.beams[0];
			if(firstBeam instanceof MeasureBeam){
				MeasureBeam measureBeam=(MeasureBeam) firstBeam;
	            SampleAndBeamPoint sampleAndBeamPoint=
	            	measureBeam.getSample(clickPoint.getX());
	            // Both labels come from the same pair, so the x and y readouts describe one point.
	            drawX(sampleAndBeamPoint);
	            drawY(sampleAndBeamPoint);
			}
		}
	}

	public boolean isBelowBottomOfGridX(){
		// The comparison is strictly greater, so a click exactly on gridX.bottom still counts as
		// inside the grid.
		if(clickPoint.getY() > xyMeterWindow.plotter.pixel.gridX.bottom){
			return true;
		}
		return false;
	}

	public void searchNextSpecialPoint() {
		Beam firstBeam=xyMeterWindow.beams.beams[0];
		if(firstBeam instanceof MeasureBeam){
			MeasureBeam measureBeam=(MeasureBeam) firstBeam;
	        // Note: searchNextSpecialPoint(x) can throw a ConcurrentModificationException
            SampleAndBeamPoint sampleAndBeamPoint = measureBeam.searchNextSpecialPoint(clickPoint.getX());
            drawX(sampleAndBeamPoint);
            drawY(sampleAndBeamPoint);
		}
	}

	private void drawX(SampleAndBeamPoint point){
        // The x value is formatted with the amplPerDiv parameter's unit factor and number format;
        // drawY uses densityPerDiv for y.
        String xDisplay=
        	new NumberFormatterParameter(xyMeterWindow.getParams().getAmplPerDiv().getParameter())
        		.getDisplayValueStr(point.getSample().getX());
        xyMeterWindow.getPlotter().drawXMeasure(xDisplay, point.getBeamPoint());
        xyMeterWindow.getPlotter().drawVerticalLine(point.getBeamPoint());
	}
	
	private void drawY(SampleAndBeamPoint point){
		String yDisplay=
            	new NumberFormatterParameter(xyMeterWindow.getParams().getDensityPerDiv().getParameter())
            		.getDisplayValueStr(point.getSample().getY());
        xyMeterWindow.getPlotter().drawYMeasure(yDisplay,point.getBeamPoint());
        xyMeterWindow.getPlotter().drawHorizontalLine(point.getBeamPoint());
	}
}
