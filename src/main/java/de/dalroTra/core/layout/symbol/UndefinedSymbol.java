/*
 * Gives a symbol with no specific factory the BOX system canvas, without setting a default size as
 * BOX.getCanvas does.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.canvas.SystemCanvas;

import java.awt.Canvas;

public class UndefinedSymbol implements CanvasFactory {

	@Override
	public Canvas getCanvas(Symbol blockTag) {
        // fallback to a plain box
        return new SystemCanvas(blockTag, SystemSymbol.BOX);
	}
}
