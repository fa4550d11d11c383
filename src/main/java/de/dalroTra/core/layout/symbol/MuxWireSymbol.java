/*
 * Multiplexer wire shapes; each one creates a new MultiplexerCanvas for its symbol and reports
 * which sides it connects to.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.MultiplexerCanvas;
import de.dalroTra.core.layout.util.Direction4;

import java.awt.Canvas;

public enum MuxWireSymbol implements CanvasFactory, Connected {

	RIGHT_MISSING,
	TOP_MISSING, 
	LEFT_MISSING, 
	BOTTOM_MISSING,
	ALL,
	HORIZONTAL,
	VERTICAL, BOTTOM2LEFT,BOTTOM2RIGHT,TOP2RIGHT,TOP2LEFT;

	@Override
	public Canvas getCanvas(Symbol symbolLayout) {

		return new MultiplexerCanvas(symbolLayout, this);
	}
	
	@Override
	public boolean isConnected(Direction4 toDirection) {
		// A side counts as unconnected only for the _MISSING constant that names it:
		// TOP_MISSING.isConnected(TOP) is false, but isConnected(LEFT) is true. Every other
		// constant reports all four sides as connected, and any further direction value gives
		// false.
		switch (toDirection) {
		case RIGHT:
			switch (this) {
			case RIGHT_MISSING:
				return false;
			default:
				return true;
			}
		case TOP:
			switch (this) {
			case TOP_MISSING:
				return false;
			default:
				return true;
			}
		case LEFT:
			switch (this) {
			case LEFT_MISSING:
				return false;
			default:
				return true;
			}
		case BOTTOM:
			switch (this) {
			case BOTTOM_MISSING:
				return false;
			default:
				return true;
			}
		default:
			return false;
		}
	}
}
