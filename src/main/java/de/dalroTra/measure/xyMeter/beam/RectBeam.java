package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.BeamStroke;

import java.awt.Graphics2D;

/**
 * 
 * A rect (from Rechteck) beam has perpendicular lines.
 *
 */
public class RectBeam extends MeasureBeamImpl implements MeasureBeam {

	public RectBeam(Beams beams, int i) {
		super(beams, i);
	}
	
	/**
	 * Miter joins keep the step corners sharp.
	 */
	@Override
	protected void setStroke(Graphics2D g) {
		g.setStroke(BeamStroke.MITER.getBeamStroke(ConfigModel.xyMeter.strokeWidths.beam));
	}

	@Override
	public synchronized void addPoint2(XcoordinateI x, double signalValue, BeamPoint midPoint) {
		super.addPoint2(x, signalValue, midPoint);
		// add midpoint for perpendicular lines and fill gap between different sample points
		XcoordinateI xNext = x.getNextX();
		// Holds the sample value up to the next x pixel, drawing the horizontal step. The next
		// sample's line then draws the vertical edge.
		BeamPoint nextPoint = new BeamPoint(xNext.getXPixel(), getYCoordinate(signalValue));
		addBeamPoint.addPoint(this, nextPoint); 
	}

}
