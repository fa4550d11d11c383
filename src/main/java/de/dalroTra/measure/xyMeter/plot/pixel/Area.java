package de.dalroTra.measure.xyMeter.plot.pixel;

import de.dalroTra.measure.xyMeter.plot.XyInsets;

/**
 * Area as pixel, ie transformed from XY-coordinates by a window.
 */
public class Area implements Cloneable {
	
	public float left;
	public float right;
	public float bottom;
	public float top;
	public float height;
	public float width;
	
	@Override
	public Area clone() {
		try {
			return (Area) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}
	
	/**
	 * Call after changing the edges, since width and height are not kept in step. Height is bottom
	 * - top, so y grows downward.
	 */
	public void initWidthHeight() {
		width = right - left; 
		height = bottom - top;
	}

	/**
	 * One pixel of tolerance: x = left - 1 counts as inside, x = left - 1.5 as outside.
	 */
	public boolean isLeftOutside(float x) {
		if (x+1 < left) 
			return true;
		else
			return false;
	}


	public boolean isTopOutside(float y) {
		if (y+1 < top) 
			return true;
		else
			return false;
	}

	/**
	 * New area extended by the given insets
	 * 
	 * @param d insets
	 * @return new area
	 */
	public Area extend(XyInsets d) {
		// Returns a new area and leaves this one unchanged. Width grows by d.left + d.right.
		Area area = new Area();
		
		area.left = left - d.left;
		area.right = right + d.right;
		area.top = top  - d.top;
		area.bottom = bottom + d.bottom;
		
		area.initWidthHeight();
		return area;
	}

}
