package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.xyMeter.beam.parts.SampleAndBeamPoint;

/**
 * Measure tool to retrieve sample with signal value and x position.
 * Assumes samples were accumulated on beam.
 */
public interface MeasureBeam {

	SampleAndBeamPoint getSample(double xClicked);

	/**
	 * Results come from samples recorded since the last reset.
	 */
	SampleAndBeamPoint searchNextSpecialPoint(double xPos);

}
