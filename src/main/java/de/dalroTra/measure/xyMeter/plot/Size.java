package de.dalroTra.measure.xyMeter.plot;

/**
 * Pixel size (width and height) of a unit or subunit on the XYMeterWindow.
 */
public class Size {
	public float width;
	public float height;
}
