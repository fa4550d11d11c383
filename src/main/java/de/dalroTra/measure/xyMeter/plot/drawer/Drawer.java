package de.dalroTra.measure.xyMeter.plot.drawer;

import de.dalroTra.measure.xyMeter.plot.Pixel;

/**
 * Gridline drawer, border/axis drawer, unit label drawer
 */
public class Drawer {
	
	public LineDrawer lineDrawer = new LineDrawer();
	public UnitDrawer unit;

	/**
	 * The unit drawer keeps this Pixel for all label placement.
	 */
	public Drawer(Pixel pixel) {
		unit = new UnitDrawer(pixel);
	}


}
