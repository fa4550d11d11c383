package de.dalroTra.measure.xyMeter.beam.parts;

/**
 * Pixel position of a plotted sample in the xy meter window.
 */
public class BeamPoint {
	private float x;
	private float y;

	public BeamPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
