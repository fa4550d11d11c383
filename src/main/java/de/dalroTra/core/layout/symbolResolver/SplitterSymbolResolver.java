/*
 * Builds the junction symbol where a mux wire splits. A wire symbol joining the input side to the
 * first output is merged with a half-wire stub pointing to the second output, or to the first
 * output when there is only one. Neighbour symbols come from the connected wiring components, with
 * a fallback to the wire's own end symbols when none is connected. After a junction is set, the
 * arrow on the input component's last symbol is removed.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.symbol.MuxWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.WireHalfSymbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.symbolResolver.wire.SimpleWireEndpoints;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.NoSuchElementException;

/**
 * Resolves wire symbol for mux wires, that connect splitter
 */
public class SplitterSymbolResolver extends SymbolResolver {

	@Override
	public Symbol resolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
		MuxWireSymbol muxWireSymbol = getWireSymbol(wiringComponent, symbol);

		if (muxWireSymbol != null) {
			symbol.setSymbol(getWireSymbol(wiringComponent, symbol));
			symbol.setSize(symbolSize);
			// This is done only once a junction has been set, so the input wire ends at the split
			// point without an arrow.
			removeArrowOnInputWire(wiringComponent);
		}
		return symbol;
	}

	private MuxWireSymbol getWireSymbol(WiringComponentImpl mux, Symbol symbol) {
		Symbol inSymbol = getInSymbol(mux, symbol);
		Symbol firstOutSymbol = getOutSymbol(mux, symbol, 0);
		Symbol secondOutSymbol = null;

		try {
			// Asking for port 1 is how a second branch is detected. An IndexOutOfBoundsException
			// here switches to the single-output junction built in the catch.
			secondOutSymbol = getOutSymbol(mux, symbol, 1);
		} catch (IndexOutOfBoundsException e) {
			// only one output branch exists
			WireSymbol wiresymbol = WireSymbolResolver.getWireSymbol(
				Endpoints.getDirection(symbol, inSymbol),
				Endpoints.getDirection(symbol, firstOutSymbol));

			Direction4 outWireDirection = Endpoints.getDirection4(symbol, firstOutSymbol);
			WireHalfSymbol toOutWire = WireHalfSymbol.create(outWireDirection);
			return toOutWire.merge(wiresymbol);
		}

		WireSymbol wiresymbol = WireSymbolResolver.getWireSymbol(
			Endpoints.getDirection(symbol, inSymbol),
			Endpoints.getDirection(symbol, firstOutSymbol));

		// add second output branch
		Direction4 secondOutWireDirection = Endpoints.getDirection4(symbol, secondOutSymbol);
		WireHalfSymbol toSecondOutWire = WireHalfSymbol.create(secondOutWireDirection);

		return toSecondOutWire.merge(wiresymbol);
	}

	private Symbol getInSymbol(WiringComponentImpl mux, Symbol symbol) {
		try {
			// Uses the symbol on the input component that touches this splitter symbol. When
			// nothing is connected (NoSuchElementException), the input is treated as a wire and
			// its from-end symbol is used instead.
			return mux.getFromWC().getSymbols().getConnectedWireSymbol(symbol);
		} catch (NoSuchElementException e) {
			return SimpleWireEndpoints.getFromSymbol((WireImpl) mux.getFromWC());
		}
	}

	private Symbol getOutSymbol(WiringComponentImpl mux, Symbol symbol, int port) {
		try {
			return mux.getToWC(port).getSymbols().getConnectedWireSymbol(symbol);
		} catch (NoSuchElementException e) {
			return SimpleWireEndpoints.getToSymbol((WireImpl) mux.getToWC(port));
		}
	}

	private void removeArrowOnInputWire(WiringComponentImpl wiringComponent) {
		try {
			// Only the last symbol of the input component is changed. An empty symbol list throws
			// NoSuchElementException, which is ignored so that resolution still returns the
			// symbol.
			Symbol inWireSymbol = wiringComponent.getFromWC().getSymbols().getLast();
			inWireSymbol.removeWireDirectionArrow();
		} catch (NoSuchElementException e) {
		}
	}
}
