/*
 * A wire action that has a WireSymbolResolver draw the symbol of each wire it is given.
 */
package de.dalroTra.core.signaling.action;

import de.dalroTra.core.layout.symbolResolver.WireSymbolResolver;
import de.dalroTra.core.wire.WireImpl;

public class SetWireSymbol extends WireAction  {

	public void action(WireImpl wire) {
		new WireSymbolResolver(wire).drawWire();
	}

}
