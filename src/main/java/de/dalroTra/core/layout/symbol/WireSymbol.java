/*
 * Lists the wire pieces of one cell, each drawn on a small WireCanvas, and reports which sides
 * each piece connects to.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.WireCanvas;
import de.dalroTra.core.layout.util.Direction4;

import java.awt.Canvas;

public enum WireSymbol implements CanvasFactory, Connected {

	HORIZONTAL,

	VERTICAL,

	LEFT2BOTTOM,

	LEFT2TOP,

	TOP2RIGHT,

	BOTTOM2RIGHT,

	LEFT_BULLET,

	RIGHT_BULLET;

	
	@Override
	public Canvas getCanvas(Symbol symbol) {
		symbol.setDefaultSize(Symbol.PixelSize.SMALL);
		return new WireCanvas(symbol, this);
	}

	/**
	 * Each side lists the pieces that reach it, so LEFT2TOP is true for LEFT and TOP only; the
	 * bullets reach no side and always give false.
	 */
	@Override
	public boolean isConnected(Direction4 toDirection) {
		switch (toDirection) {
		case RIGHT:
			switch (this) {
			case BOTTOM2RIGHT:
			case TOP2RIGHT:
			case HORIZONTAL:
				return true;
			}
			break;

		case LEFT:
			switch (this) {
			case HORIZONTAL:
			case LEFT2BOTTOM:
			case LEFT2TOP:
				return true;
			}
			break;

		case TOP:
			switch (this) {
			case VERTICAL:
			case LEFT2TOP:
			case TOP2RIGHT:
				return true;
			}
			break;

		case BOTTOM:
			switch (this) {
			case VERTICAL:
			case LEFT2BOTTOM:
			case BOTTOM2RIGHT:
				return true;
			}
			break;
		}
		return false;
	}
}
