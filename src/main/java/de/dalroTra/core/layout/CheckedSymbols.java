/*
 * Symbol list that calls each symbol's check before storing it, including every symbol of an added
 * collection.
 */
package de.dalroTra.core.layout;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Symbols;

public class CheckedSymbols extends Symbols {

	@Override
	public void add(Symbol symbol) {
		symbol.check();
		super.add(symbol);
	}

	@Override
	public void add(Symbols symbols) {
		for (Symbol symbol: symbols) add(symbol);
	}
}
