package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.util.Position;

/**
 * Wire end symbol that does not check connections.
 */
public class UncheckedMuxWireEndSymbol extends Symbol {

	public UncheckedMuxWireEndSymbol(Position position) {
		super(position);
	}
	
	@Override
	public void check() {
	}
	
	/**
	 * The cast throws ClassCastException unless this symbol holds a WireHalfSymbol.
	 */
	@Override
	public WireHalfSymbol getSymbol() {
		return (WireHalfSymbol) super.getSymbol();
	}
}
