package de.dalroTra.measure.xyMeter.beam.parts;

/**
 * A sample in signal units: x is time or frequency, y the value.
 */
public class Sample {
	private double x;
	private double y;

	public Sample(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}
}
