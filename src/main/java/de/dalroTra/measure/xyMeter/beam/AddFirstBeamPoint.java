/*
 * Opening strategy for a beam path: the first point becomes a moveTo, and BeamImpl.moveTo then
 * switches the beam to plain line segments.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;

public class AddFirstBeamPoint extends AddBeamPoint {

	public static AddBeamPoint INSTANCE = new AddFirstBeamPoint();
    
	@Override
	public void addPoint(BeamImpl beam, BeamPoint midPoint) {
		beam.moveTo(midPoint.getX(), midPoint.getY());
	}
}
