/*
 * Reuses one supplied canvas for every symbol: each getCanvas call gives the symbol a SMALL
 * default size, rebinds the canvas to it and returns that same canvas object.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;

import java.awt.Canvas;

public class GenericSymbol implements CanvasFactory {

	private DalroTraCanvas canvas;

	public GenericSymbol(DalroTraCanvas canvas) {

		this.canvas = canvas;
	}
	
	@Override
	public Canvas getCanvas(Symbol symbol) {
		
		symbol.setDefaultSize(Symbol.PixelSize.SMALL);
		canvas.setSymbolInstance(symbol);
		
		return canvas;
	}
}
