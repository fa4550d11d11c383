/*
 * Builds canvases for system shapes at the large default size; the parallel system first grows its
 * symbol to three rows and uses its own canvas class.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.ParallelSystemCanvas;
import de.dalroTra.core.layout.canvas.SystemCanvas;

import java.awt.Canvas;

public enum SystemSymbol implements CanvasFactory {
	
	BOX,
	
	PARALLEL_SYSTEM {
		@Override
		public Canvas getCanvas(Symbol symbol) {
			enlarge(symbol);
			symbol.setDefaultSize(Symbol.PixelSize.LARGE);
			return new ParallelSystemCanvas(symbol, this);
		}

		private void enlarge(Symbol symbol) {
			// three rows high, shifted up by one row
			symbol.setSymbolSize(1, 3);
			// With three rows starting one row higher, the original row sits in the middle.
			symbol.y--;
		}
	};

	@Override
	public Canvas getCanvas(Symbol symbol) {
		symbol.setDefaultSize(Symbol.PixelSize.LARGE);
		return new SystemCanvas(symbol, this);
	}
}
