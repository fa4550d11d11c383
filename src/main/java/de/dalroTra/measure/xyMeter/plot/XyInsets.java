package de.dalroTra.measure.xyMeter.plot;

import java.awt.Insets;

/**
 * Insets of the xy meter layout, starting at 0 and accumulated with add.
 */
public class XyInsets extends Insets {
	private static final long serialVersionUID = 1L;

	public XyInsets() {
		super(0, 0, 0, 0);
	}

	/**
	 * Adds the given insets side by side to these.
	 */
	public void add(Insets insets) {
		top += insets.top;
		left += insets.left;
		bottom += insets.bottom;
		right += insets.right;
	}
}
