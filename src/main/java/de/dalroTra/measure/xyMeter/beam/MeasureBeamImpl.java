/*
 * Path beam that also records each sample, pairing its x value and signal value with the screen
 * point used for drawing. reset2 rebuilds this record on every reset, and it answers click lookups
 * and special-point searches.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;
import de.dalroTra.measure.xyMeter.beam.parts.Sample;
import de.dalroTra.measure.xyMeter.beam.parts.SampleAndBeamPoint;
import de.dalroTra.measure.xyMeter.beam.parts.SamplesAndBeamPoints;

public class MeasureBeamImpl extends BeamImpl implements MeasureBeam {

	private SamplesAndBeamPoints samplesAndBeamPoints;
	
	public MeasureBeamImpl(Beams beams, int i) {
		super(beams, i);
	}
	
	@Override 
	protected void reset2() {
		samplesAndBeamPoints = new SamplesAndBeamPoints();
	}
	
	@Override
	public synchronized void addPoint2(XcoordinateI x, double signalValue, BeamPoint midPoint) {
		// The record stores x.getX(), the sample position, while the path uses x.getXPixel().
		samplesAndBeamPoints.add(new SampleAndBeamPoint(new Sample(x.getX(), signalValue), midPoint));
	}

	@Override
	public synchronized SampleAndBeamPoint getSample(double xClicked) {
		return samplesAndBeamPoints.getSample(xClicked);
	}
	
	@Override
	public SampleAndBeamPoint searchNextSpecialPoint(double xClicked) {
		return samplesAndBeamPoints.searchNextSpecialPoint(xClicked);
	}

	/**
	 * Synchronized like getSample, so reads do not interleave with appends from addPoint2.
	 */
	public synchronized double[] getSamplesSignals() {
		return samplesAndBeamPoints.getSamplesSignals();
	}
}
