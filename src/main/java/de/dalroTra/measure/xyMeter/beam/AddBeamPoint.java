/*
 * Strategy for appending a point to a beam path: this shared instance continues the path with a
 * straight line.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;

public class AddBeamPoint {

	public static AddBeamPoint INSTANCE = new AddBeamPoint();
	
	public void addPoint(BeamImpl beam, BeamPoint midPoint) {
		beam.lineTo(midPoint.getX(), midPoint.getY());
	}

}
