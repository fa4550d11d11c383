package de.dalroTra.measure.xyMeter.presentation.windowWidth;

import de.dalroTra.util.windowSize.Width;

/**
 * Fixed widths of a diagram for print (e.g. a script): half or full text width, with enough
 * pixels for a sharp printed picture.
 */
public enum PrintWidthDiagram implements Width {
	HALF("Print half", 953),
	FULL("Print full", 1906);

	private final String name;
	private final int width;

	PrintWidthDiagram(String name, int width) {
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
