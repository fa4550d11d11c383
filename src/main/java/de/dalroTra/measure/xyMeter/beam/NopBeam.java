/*
 * Beam that records samples for measuring but draws nothing: addPoint2 adds no shape and draw
 * paints nothing.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.scope.parts.XcoordinateI;

import java.awt.Graphics2D;
import java.awt.Shape;

public class NopBeam extends MeasureSingleShapeBeam implements MeasureBeam {

	public NopBeam(Beams beams, int i) {
		super(beams, i);
	}

	@Override
	protected void draw(Graphics2D g, Shape point) {
	}
	
	@Override
	public synchronized void addPoint2(XcoordinateI x, double signalValue) {
	}


}
