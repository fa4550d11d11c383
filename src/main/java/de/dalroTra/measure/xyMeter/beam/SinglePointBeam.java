/*
 * Draws each sample as a filled dot, twice the stroke width across and centred on its pixel; no
 * samples are recorded.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.scope.parts.XcoordinateI;

import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;

public class SinglePointBeam extends SingleShapeBeam {

	public SinglePointBeam(Beams beams, int i) {
		super(beams, i);
	}

	@Override
	protected void draw(Graphics2D g, Shape point) {
		g.fill(point);
	}
	
	@Override
	public synchronized void addPoint(XcoordinateI x, double signalValue) {
		float sz = ConfigModel.xyMeter.strokeWidths.beam;
		double d = 2 * sz;
		// The top-left corner is the centre minus the radius sz; e.g. width 3 at (50, 20) gives a
		// 6 by 6 box at (47, 17).
		shapes.add(new Ellipse2D.Double(x.getXPixel() - sz, (double) beams.getYCoordinate(signalValue) - sz, d, d));
	}

}
