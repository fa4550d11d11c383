/*
 * Draws each sample as a vertical stem from the zero-signal line to the sample's y pixel, topped
 * with a filled triangle arrowhead. Sizes scale with the configured beam stroke width, and
 * MeasureSingleShapeBeam records the sample before addPoint2 runs.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.BeamStroke;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class DiracBeam extends MeasureSingleShapeBeam implements MeasureBeam {

	public DiracBeam(Beams beams, int i) {
		super(beams, i);
	}

	@Override
	protected void draw(Graphics2D g, Shape point) {
		g.setStroke(BeamStroke.MITER.getBeamStroke(ConfigModel.xyMeter.strokeWidths.beam));
		g.draw(point);
		g.fill(point);
	}
	
	@Override
	public synchronized void addPoint2(XcoordinateI x, double signalValue) {
		float sz = ConfigModel.xyMeter.strokeWidths.beam;

		double h1 = sz*2;
		double h2 = sz*3; 
		
		double yLine = beams.getYCoordinate(signalValue);
		
		// The arrow base sits h2 (three stroke widths) from the tip toward y=0 and is clamped so
		// it never passes 0; e.g. width 2 and yLine 4 give max(4-6, 0) = 0.
		double yArrowBottom;
		if(yLine>0) {
			yArrowBottom=Math.max(yLine-h2, 0);
		} else {
			yArrowBottom=Math.min(yLine+h2, 0);
		}
		// The triangle is left out when its base lands on 0, so only the stem is drawn.
		if(Math2.significantDifference(yArrowBottom, 0)) {
			shapes.add(createUpTriangle(x.getXPixel(), yLine, yArrowBottom, h1));
		}
		shapes.add(new Line2D.Double(x.getXPixel(), (double) beams.getYCoordinate(0), x.getXPixel(), yLine));

	}

	/**
	 * Builds a triangle with its apex at (x, y) and a base 2*h1 wide at yBottom.
	 */
	public static Shape createUpTriangle(double x, double y, double yBottom, double h1) {
		Path2D tri = new Path2D.Double();
		tri.moveTo(x, y);
		tri.lineTo(x + h1, yBottom);
		tri.lineTo(x - h1, yBottom);
		tri.closePath();
		return tri;
	}

}
