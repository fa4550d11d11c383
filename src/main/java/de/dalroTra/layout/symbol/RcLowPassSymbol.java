/*
 * Single-value factory that sets a symbol's default size to LARGE and builds an RcLowPassCanvas,
 * which shows the transfer function in a box.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.canvas.RcLowPassCanvas;

import java.awt.Canvas;

/**
 * Instantiates Canvas with Symbol (which wraps the Canvas).
 *
 */
public enum RcLowPassSymbol implements CanvasFactory {
    FORMULAR_IN_BOX;

    @Override
    public Canvas getCanvas(Symbol symbol) {
        symbol.setDefaultSize(Symbol.PixelSize.LARGE);
        return new RcLowPassCanvas(symbol, this);
    }
}
