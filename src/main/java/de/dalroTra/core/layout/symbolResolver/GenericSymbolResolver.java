/*
 * Resolves every wiring component to one generic canvas symbol. That symbol is built once per
 * resolver from the given canvas and shared across all calls. The base class calls resolveSymbol
 * only when no symbol is set yet.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.GenericSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Resolves Generic symbol
 */
public class GenericSymbolResolver extends SymbolResolver {
    private CanvasFactory canvasSymbol;

    public GenericSymbolResolver(DalroTraCanvas canvas) {
        canvasSymbol = new GenericSymbol(canvas);
    }

    @Override
    public Symbol resolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
        // The same GenericSymbol instance goes to every symbol this resolver handles, and the size
        // is left as it was.
        symbol.setSymbol(canvasSymbol);
        return symbol;
    }
}
