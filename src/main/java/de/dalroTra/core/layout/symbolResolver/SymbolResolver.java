package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.UndefinedSymbol;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Initialize the canvasSymbol. Check if canvasSymbol is already initialized. If not, resolve it.
 *
 */
public class SymbolResolver {
	protected Symbol.PixelSize symbolSize = Symbol.PixelSize.NORMAL;

	/**
	 * Set the canvasSymbol, if not already defined by user
	 */
	public final Symbol checkAndResolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
		if (symbol.getSymbol() == null)
			return resolveSymbol(wiringComponent, symbol);

		return symbol;
	}

	/**
	 * This is the fallback for components without a dedicated resolver: an undefined symbol at the
	 * configured size.
	 */
	protected Symbol resolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
		symbol.setSymbol(new UndefinedSymbol());
		symbol.setSize(symbolSize);

		return symbol;
	}

	/**
	 * Returns this, so the size can be chained onto construction.
	 */
	public SymbolResolver symbolSize(Symbol.PixelSize symbolSize) {
		this.symbolSize = symbolSize;
		return this;
	}
}
