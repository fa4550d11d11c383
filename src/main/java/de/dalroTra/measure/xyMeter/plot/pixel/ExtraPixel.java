package de.dalroTra.measure.xyMeter.plot.pixel;

/**
 * For convenience: special pixels
 */
public class ExtraPixel {
	
	/**
	 * A plain holder. Both values stay 0 until set.
	 */
	public float markerSize;
	public float arrowLength;

}
