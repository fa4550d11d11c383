package de.dalroTra.measure.xyMeter.presentation.windowWidth;

import de.dalroTra.util.windowSize.Width;

/**
 * Fixed widths of a diagram for a portal page: half or full content width.
 */
public enum PortalWidthDiagram implements Width {
	HALF("Diagram half", 445),
	FULL("Diagram full", 890);

	private final String name;
	private final int width;

	PortalWidthDiagram(String name, int width) {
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
