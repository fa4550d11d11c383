/*
 * X offsets in pixels, used when placing y-axis text.
 */
package de.dalroTra.measure.xyMeter.plot.pixel;

import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * x [pixel] substructure for pixel 
 * @see de.dalroTra.measure.xyMeter.plot.Pixel
 */
public class XPositions implements Cloneable {
	
	public float ofYText;
	public float ofYMinusText;  
	public float ofYAxis;
	public float center;
	
	/**
	 * Reads the offsets from pixel.x, not from this object: startX 10, label "-5" and ofYMinusText
	 * 4 give 14. A null label throws.
	 */
	public float getXOfXUnitLabel(float startX, Pixel pixel, String yUnitLabel) {
		float x = startX;
		if (yUnitLabel.startsWith("-")) {
			x += pixel.x.ofYMinusText;
		} else {
			x += pixel.x.ofYText;
			}
		return x;
	}
	
}
