/*
 * System box whose preferred height is three times its preferred width; minimum and maximum sizes
 * stay those of the base class.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;

import java.awt.Dimension;

public class ParallelSystemCanvas extends SystemCanvas {

	private static final long serialVersionUID = 1L;

	public ParallelSystemCanvas(Symbol symbolInstance,
			SystemSymbol systemSymbol) {
		super(symbolInstance, systemSymbol);
	}

	@Override
	public Dimension getPreferredSize() {
		// A preferred width of 40 gives a preferred size of 40x120.
		int width = canvasSize.getPreferredSize().width;
		return new Dimension(width, width * 3);
	}

}
