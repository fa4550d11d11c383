package de.dalroTra.core.layout;

import de.dalroTra.core.layout.symbol.CanvasFactory;
import de.dalroTra.core.layout.symbol.MuxWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.UncheckedMuxWireEndSymbol;
import de.dalroTra.core.layout.symbol.WireHalfSymbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.symbolResolver.wire.WireEndpoints;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Symbols;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

/**
 * Converts the wire layout in symbols, which can be drawn. This program has
 * to deal with symbol merges.
 */
public class WireSymbolCommitter extends CheckedSymbols {

	private WiringComponentImpl wiringComponent;
	/**
	 * Symbols per branch number; branch 0 holds the hub as its first symbol.
	 */
	Symbols wireSymbols = new Symbols();

	private int branch;
	private Symbols currentBranchSymbols;

	public WireSymbolCommitter(WiringComponentImpl wiringComponent) {
		this.wiringComponent = wiringComponent;
	}

	public void init(WireEndpoints wireLayout) {
		this.branch = wireLayout.getBranch();
		this.currentBranchSymbols = wireSymbols.getSymbols(branch);
	}

	public void commitBranch(WireEndpoints wireLayout) {

		init(wireLayout);

		WireHalfSymbol previousWireHalf = null;

		// Symbols added to this committer for the branch, each already checked when it was added.
		for (Symbol symbol: getSymbols(branch)) {
			symbol.setSize(Symbol.PixelSize.MICRO);

			if (symbol instanceof UncheckedMuxWireEndSymbol) {
				try {
					resolveUncheckedMuxWireEndSymbol(((UncheckedMuxWireEndSymbol)symbol));
				}
				catch (IllegalStateException e) {
					// Any IllegalStateException while resolving is reported as a layout failure
					// naming this symbol.
					throw new PositionTakenException(symbol.toString());
				}
			}
			else if (symbol.getSymbol() instanceof WireHalfSymbol) {
				WireHalfSymbol wireHalf = (WireHalfSymbol)symbol.getSymbol();

				// Merge each wire half with its preceding wire half
				if (previousWireHalf==null) {
					// The first half of a pair waits for its partner; a trailing unpaired half is
					// never added.
					previousWireHalf = wireHalf;
				}
				else {
					// The merged symbol takes the place of the second half, at that symbol's
					// position.
					symbol.setSymbol(previousWireHalf.merge(wireHalf));
					addSymbol(symbol);
					previousWireHalf = null;
				}
			}

			// A normal wire
			else {
				addSymbol(symbol);
			}
		}
		
		addArrowOnLastWire(wireLayout);
	}

	private void addSymbol(Symbol symbol) {
		// The draft is checked first, so a taken position throws before the branch list changes.
		LayoutDraft.add(symbol);
		currentBranchSymbols.add(symbol);
	}

	private void addArrowOnLastWire(WireEndpoints wireLayout) {
		if (!currentBranchSymbols.isEmpty()) {
			// The arrow on the last symbol points toward the wire's destination.
			Direction4 toDirection = Endpoints.getDirection4(currentBranchSymbols.getLast(), wireLayout.getTo());
			currentBranchSymbols.getLast().setWireDirectionArrow(toDirection);
		}
		else {
			// No wire symbols in this branch: the arrow goes on the hub symbol
			Symbol hub = getHub();
			hub.setWireDirectionArrow(wireLayout.getDirection4());
		}
	}

	public void resolveUncheckedMuxWireEndSymbol(UncheckedMuxWireEndSymbol branchStart) {

		Symbol hubSymbol = getHub(branchStart);
		// Only evaluated when assertions are enabled.
		assert branchStart.equals(hubSymbol);

		MuxWireSymbol mergedWireHub = getMergedWireSymbol(hubSymbol.getSymbol(), branchStart);

		hubSymbol.setSymbol(mergedWireHub);
		hubSymbol.setWireDirectionArrow(hubSymbol.getDirection());
	}

	/**
	 * Returns the already added symbol of branch 0 equal to the given symbol,
	 * otherwise the first symbol of branch 0 (the hub)
	 */
	private Symbol getHub(UncheckedMuxWireEndSymbol uncheckedMuxWireEndSymbol) {
		// Falls back to the first symbol of branch 0; if several symbols match, the last match
		// wins.
		Symbol hubSymbol = getHub();

		for (Symbol s: wireSymbols.getSymbols(0)) {
			if (uncheckedMuxWireEndSymbol.equals(s)) hubSymbol = s;
		}
		return hubSymbol;
	}

	private Symbol getHub() {
		Symbol hubSymbol = wireSymbols.getSymbols(0).getFirst();
		return hubSymbol;
	}

	/**
	 * Merges the mux wire end into the existing symbol: a wire symbol is merged,
	 * an existing mux wire becomes ALL, anything else gives null
	 */
	private MuxWireSymbol getMergedWireSymbol(CanvasFactory existingWireSymbol,
			UncheckedMuxWireEndSymbol uncheckedMuxWireEndSymbol) {
		if (existingWireSymbol instanceof WireSymbol) {
			return uncheckedMuxWireEndSymbol.getSymbol().merge((WireSymbol)existingWireSymbol);
		}
		else if (existingWireSymbol instanceof MuxWireSymbol) {
			return MuxWireSymbol.ALL;
		}
		else {
			return null;
		}
	}

	public void commit() {
		// Call only after all branches are committed; the component receives wireSymbols itself.
		wiringComponent.setSymbols(wireSymbols);
	}
}
