/*
 * Placeholder canvas that paints nothing; its constructor sets the symbol to MICRO after the base
 * constructor has already built its CanvasSize from that symbol.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;

public class EmptyCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;

	public EmptyCanvas(Symbol symbolInstance) {
		super(symbolInstance);
		symbolInstance.setSize(Symbol.PixelSize.MICRO);
	}

	@Override
	public void paintSymbol() {
	}
}
