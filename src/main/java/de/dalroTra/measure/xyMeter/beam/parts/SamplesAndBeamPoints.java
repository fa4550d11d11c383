/*
 * Keeps sample and beam-point pairs in list order. Click queries scan forward for the first pair
 * whose beam x reaches the clicked x, either directly or through a SpecialPointSearcher. Signal
 * values can also be copied out as an array.
 */
package de.dalroTra.measure.xyMeter.beam.parts;

import java.util.LinkedList;

public class SamplesAndBeamPoints extends LinkedList<SampleAndBeamPoint>{

	private static final long serialVersionUID = 2091473831519261878L;


	public SampleAndBeamPoint getSample(double xClicked) {
		for(SampleAndBeamPoint sampleAndBeamPoint: this){
			if(sampleAndBeamPoint.getBeamPoint().getX() >= xClicked){
				return sampleAndBeamPoint;
			}
		}
		// When no pair reaches xClicked, which includes an empty list, a new pair at (0,0) is
		// returned instead of null.
		return new SampleAndBeamPoint(new Sample(0, 0), new BeamPoint(0, 0));
	}

	public SampleAndBeamPoint searchNextSpecialPoint(double xClicked) {
		// A new searcher per call restarts direction tracking, so the first pair at or right of
		// xClicked only primes it and is never reported itself.
		SpecialPointSearcher searcher=new SpecialPointSearcher();
		for(SampleAndBeamPoint sampleAndBeamPoint: this){
			if(sampleAndBeamPoint.getBeamPoint().getX() >= xClicked){
				if(	searcher.isSpecialPoint(sampleAndBeamPoint)	){
					return searcher.getSpecialPoint();
				}
			}
		}
		return new SampleAndBeamPoint(new Sample(0, 0), new BeamPoint(0, 0));
	}

	public double[] getSamplesSignals(){
		double[] signals=new double[this.size()];
		int i=0;
		for(SampleAndBeamPoint sampleAndBeamPoint: this){
			double yValue = sampleAndBeamPoint.getSample().getY();
			signals[i++]=yValue;
		}
		return signals;
	}


}
