/*
 * Pairs one Sample with its BeamPoint; both are set once in the constructor and only read
 * afterwards.
 */
package de.dalroTra.measure.xyMeter.beam.parts;

public class SampleAndBeamPoint {
	private Sample sample;
	private BeamPoint beamPoint;

	public SampleAndBeamPoint(Sample sample, BeamPoint beamPoint) {
		this.sample=sample;
		this.beamPoint=beamPoint;
	}


	public Sample getSample() {
		return sample;
	}


	public BeamPoint getBeamPoint() {
		return beamPoint;
	}
}
