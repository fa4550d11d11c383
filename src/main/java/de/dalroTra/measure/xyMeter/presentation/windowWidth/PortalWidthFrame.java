package de.dalroTra.measure.xyMeter.presentation.windowWidth;

import de.dalroTra.util.windowSize.Width;

/**
 * Fixed widths of a meter window (frame included) for pictures on a portal page: half or full
 * content width.
 */
public enum PortalWidthFrame implements Width {
	HALF("Frame half", 460),
	FULL("Frame full", 920);

	private final String name;
	private final int width;

	PortalWidthFrame(String name, int width) {
		this.name = name;
		this.width = width;
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public String toString() {
		return name + " " + width + "px";
	}
}
