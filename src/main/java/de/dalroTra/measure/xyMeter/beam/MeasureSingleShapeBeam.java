/*
 * Shape-per-sample beam that records every sample with its screen point before a subclass builds
 * the shapes. addPoint computes the pixel point, appends it to the sample list, then calls the
 * abstract addPoint2, so lookups by click position see every point added since the last reset.
 */
package de.dalroTra.measure.xyMeter.beam;

import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.beam.parts.BeamPoint;
import de.dalroTra.measure.xyMeter.beam.parts.Sample;
import de.dalroTra.measure.xyMeter.beam.parts.SampleAndBeamPoint;
import de.dalroTra.measure.xyMeter.beam.parts.SamplesAndBeamPoints;

import java.awt.Graphics2D;
import java.awt.Shape;

/**
 * Accumulates a list of shapes - one for each sample
 */
public abstract class MeasureSingleShapeBeam extends SingleShapeBeam implements MeasureBeam {

	private SamplesAndBeamPoints samplesAndBeamPoints;

	public MeasureSingleShapeBeam(Beams beams, int i) {
		super(beams, i);
	}
	
	@Override
	protected void draw(Graphics2D g, Shape point) {
		g.draw(point);
	}
	
	@Override
	public synchronized void addPoint(XcoordinateI x, double signalValue) {
		// No AddBeamPoint strategy is used here; the point only feeds the sample record.
		BeamPoint midPoint = new BeamPoint(x.getXPixel(), beams.getYCoordinate(signalValue));
		samplesAndBeamPoints.add(new SampleAndBeamPoint(new Sample(x.getX(), signalValue), midPoint));
		addPoint2(x, signalValue);
	}

	protected abstract void addPoint2(XcoordinateI x, double signalValue);

	@Override 
	protected void reset2() {
		// Runs from SingleShapeBeam.reset, including during construction, so the list exists
		// before any addPoint.
		samplesAndBeamPoints = new SamplesAndBeamPoints();
	}
	
	@Override
	public synchronized SampleAndBeamPoint getSample(double xClicked) {
		return samplesAndBeamPoints.getSample(xClicked);
	}
	
	@Override
	public SampleAndBeamPoint searchNextSpecialPoint(double xClicked) {
		return samplesAndBeamPoints.searchNextSpecialPoint(xClicked);
	}

}
