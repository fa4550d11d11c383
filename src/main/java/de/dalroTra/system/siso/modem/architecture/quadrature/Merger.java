/*
 * Names a Real2Complex system "Merger" and gives it a system layout symbol resolver.
 */
package de.dalroTra.system.siso.modem.architecture.quadrature;

import de.dalroTra.core.layout.symbolResolver.SystemSymbolResolver;
import de.dalroTra.system.miso.mux.Real2Complex;

public class Merger extends Real2Complex {

	public Merger() {
		name("Merger");
		setSymbolResolver(new SystemSymbolResolver());
	}

}
