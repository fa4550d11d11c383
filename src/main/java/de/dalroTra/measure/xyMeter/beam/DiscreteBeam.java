/*
 * Draws each sample as an open circle, four stroke widths across and centred on its pixel, with a
 * stem from the zero-signal line up to the circle's edge.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.BeamStroke;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;

public class DiscreteBeam extends MeasureSingleShapeBeam implements MeasureBeam {

	public DiscreteBeam(Beams beams, int i) {
		super(beams, i);
	}

	@Override
	protected void draw(Graphics2D g, Shape point) {
		g.setStroke(BeamStroke.MITER.getBeamStroke(ConfigModel.xyMeter.strokeWidths.beam));
		g.draw(point);
	}
	
	@Override
	public synchronized void addPoint2(XcoordinateI x, double signalValue) {
		float sz = ConfigModel.xyMeter.strokeWidths.beam;
		double h1 = sz*2;
		double d = h1*2;
		
		double yLine = beams.getYCoordinate(signalValue);
		// yArrowBottom is the circle edge nearest y=0, one radius h1 from the centre, clamped at
		// 0; e.g. width 1 and yLine 10 give 10-2 = 8.
		double yArrowBottom;
		if(yLine>0) {
			yArrowBottom=Math.max(yLine-h1, 0);
		} else {
			yArrowBottom=Math.min(yLine+h1, 0);
		}

		shapes.add(new Ellipse2D.Double(x.getXPixel() - h1, yLine - h1, d, d));
		// The stem is skipped when the circle reaches pixel 0.
		if(Math2.significantDifference(yArrowBottom, 0)) {
			shapes.add(new Line2D.Double(x.getXPixel(), (double) beams.getYCoordinate(0), x.getXPixel(), yArrowBottom));
		}
	}

}
