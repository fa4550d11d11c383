/*
 * Single-value factory that sets a symbol's default size to SMALL and wraps the symbol in a
 * DownSamplerCanvas.
 */
package de.dalroTra.layout.symbol;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.canvas.DownSamplerCanvas;

import java.awt.Canvas;

/**
 * Instantiates Canvas with Symbol (which wraps the Canvas).
 *
 */
public enum DownSamplerSymbol implements CanvasFactory {
    SWITCH;

    @Override
    public Canvas getCanvas(Symbol symbol) {
        symbol.setDefaultSize(Symbol.PixelSize.SMALL);
        return new DownSamplerCanvas(symbol, this);
    }
}
