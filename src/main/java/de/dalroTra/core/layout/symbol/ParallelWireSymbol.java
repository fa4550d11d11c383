/*
 * Single parallel-wire shape; it gives its symbol a LARGE default size and draws it with a new
 * ParallelWireCanvas.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.ParallelWireCanvas;

import java.awt.Canvas;

public enum ParallelWireSymbol implements CanvasFactory {

TRPLE_ARROWS
	;

	@Override
	public Canvas getCanvas(Symbol symbol) {
		
		symbol.setDefaultSize(Symbol.PixelSize.LARGE);
		
		return new ParallelWireCanvas(symbol, this);
	}
}
