/*
 * Draws an adder's symbol as an AdderSymbol and, for each input reached by a wire, marks that side
 * as inverted or not according to the adder's flag for that input.
 */
package de.dalroTra.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.Direction;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.layout.symbol.AdderSymbol;
import de.dalroTra.system.miso.Adder;

import java.util.List;

public class AdderSymbolResolver extends MisoSymbolResolver {


    @Override
	protected void setInvert(Symbol inWireSymbol, int input) {
        Adder adder = (Adder) getMisoSystem().getFacade();

		// With no wire symbol the marks stay as they are; otherwise the side is found from where
		// the wire symbol lies relative to this component, and the flag is set to true or false.
		if (inWireSymbol != null) {
            Direction inDirection = Endpoints.getDirection(getSymbol(), inWireSymbol);
            AdderSymbol adderSymbol = (AdderSymbol) getSymbol().getSymbol();

            boolean invert = adder.isInvert(input);

            adderSymbol.setInvert(inDirection, invert);
		}

    }

    @Override
    protected void setSymbol(List<AdderSymbol.MisoSymbolForm> adderSymbolForm) {
        symbol.setSymbol(new AdderSymbol(adderSymbolForm));
    }
}
