/*
 * Finds special points in a stream of pairs fed one at a time: a turn in the signal's direction or
 * a change of its sign. isSpecialPoint must be called in order. It remembers the previous pair and
 * the last direction, checks for an extremum first and for a zero crossing only if that fails, and
 * leaves the found point for getSpecialPoint.
 */
package de.dalroTra.measure.xyMeter.beam.parts;

import de.dalroTra.core.util.LinearInterpolator;

public class SpecialPointSearcher {
	protected enum Direction{
		INCREASING, 
		DECREASING,
		UNDEFINED{
			@Override
			public boolean isExtremum(Direction preDirection) {
				return false;
			}
		};

		/**
		 * Called on UNDEFINED as a helper; equal y values count as DECREASING, so it never returns
		 * UNDEFINED.
		 */
		public Direction getDirection(Sample preSample, Sample sample) {
			if( sample.getY() > preSample.getY()){
				return INCREASING;
			}else{
				return DECREASING;
			}
		}

		public boolean isExtremum(Direction preDirection) {
			if (this == preDirection){
				return false;
			}else{
				return true;
			}
		}
	}

	/**
	 * Starts UNDEFINED so the first compared pair can never be an extremum, because
	 * UNDEFINED.isExtremum always returns false.
	 */
	private Direction preDirection=Direction.UNDEFINED;
	private SampleAndBeamPoint preSample;
	private SampleAndBeamPoint specialPoint;

	public boolean isSpecialPoint(SampleAndBeamPoint currentSample){
		boolean isSpecialPoint = false;
		if(preSample != null){
			isSpecialPoint = isExtremum(preSample, currentSample);
			// Short-circuit: after an extremum the crossing check is skipped, so specialPoint
			// stays the turning pair.
			isSpecialPoint = isSpecialPoint || isZeroCrossing(preSample, currentSample);
		}
		preSample=currentSample;
		return isSpecialPoint;
	}

	/**
	 * A value of exactly 0 counts as non-positive, so 2 followed by 0 is a crossing but 0 followed
	 * by 0 is not.
	 */
	private boolean isZeroCrossing(
			SampleAndBeamPoint preSample, SampleAndBeamPoint currentSample) {
		// TODO check also x
		if(    ( preSample.getSample().getY() > 0) && ( currentSample.getSample().getY() <= 0)
			|| ( preSample.getSample().getY() <= 0) && ( currentSample.getSample().getY() > 0)  
				){
			specialPoint=currentSample;
			specialPoint = getZeroCrossing(preSample, currentSample);
			return true;
		}
		return false;
	}

	private SampleAndBeamPoint getZeroCrossing(
			SampleAndBeamPoint preSample, SampleAndBeamPoint currentSample) {
		// Sample y is passed as the first argument and x as the second, so getY(0) is asked for
		// the x at which the signal is zero; the beam point's x and y are found the same way.
		LinearInterpolator interpolator=new LinearInterpolator();
		interpolator.add(	preSample.getSample().getY(), 
							preSample.getSample().getX());
		interpolator.add(	currentSample.getSample().getY(), 
							currentSample.getSample().getX());
		double x=interpolator.getY(0);
		Sample sample=new Sample(x, 0);

		interpolator=new LinearInterpolator();
		interpolator.add(	currentSample.getSample().getY(),
							currentSample.getBeamPoint().getX());
		interpolator.add(	preSample.getSample().getY(), 
							preSample.getBeamPoint().getX());
		x=interpolator.getY(0);
		interpolator=new LinearInterpolator();
		interpolator.add(	currentSample.getSample().getY(),
							currentSample.getBeamPoint().getY());
		interpolator.add(	preSample.getSample().getY(), 
							preSample.getBeamPoint().getY());
		double y=interpolator.getY(0);
		BeamPoint beamPoint=new BeamPoint((float)x, (float)y);
		return new SampleAndBeamPoint(sample, beamPoint);
	}

	private boolean isExtremum(SampleAndBeamPoint preSample,
			SampleAndBeamPoint currentSample) {
		// Example: y values 1, 3, 2 give INCREASING and then DECREASING, so the third call reports
		// the previous pair, the one with y=3.
		Direction newDirection=Direction.UNDEFINED.getDirection(preSample.getSample(), currentSample.getSample());
		boolean isExtremum=preDirection.isExtremum(newDirection);
		preDirection=newDirection;
		// Set even when no extremum is found; a zero crossing found afterwards overwrites it.
		specialPoint=preSample;
		return isExtremum;
	}

	public SampleAndBeamPoint getSpecialPoint() {
		return specialPoint;
	}

}
