/*
 * Routes a wire's path on the layout and picks the symbol for individual wire cells. drawWire
 * skips hidden wires and hands wires between two parallel systems to ParallelConnection. Any other
 * wire is drawn as a simple wire, a mux wire with stored layout, or a mux wire by logic, all
 * through one shared ConnectionDrawer that is committed once at the end. When a position is taken,
 * routing retries with alternative intermediate points. resolveSymbol separately picks a straight
 * or corner WireSymbol from the directions to the neighbouring system symbols.
 */
package de.dalroTra.core.layout.symbolResolver;

import de.dalroTra.core.layout.PositionTakenException;
import de.dalroTra.core.layout.auto.wiring.MuxWireSymbols;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.symbolResolver.util.LayoutUtil;
import de.dalroTra.core.layout.symbolResolver.wire.ConnectionDrawer;
import de.dalroTra.core.layout.symbolResolver.wire.MuxWireEndpoints;
import de.dalroTra.core.layout.symbolResolver.wire.ParallelConnection;
import de.dalroTra.core.layout.symbolResolver.wire.SimpleWireEndpoints;
import de.dalroTra.core.layout.symbolResolver.wire.WireEndpoints;
import de.dalroTra.core.layout.util.Direction;
import de.dalroTra.core.layout.util.Endpoints;
import de.dalroTra.core.layout.util.Position;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.core.wiringComponent.WiringComponentImpl;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * Resolves and sets WireSymbol
 */

public class WireSymbolResolver extends SymbolResolver {

	private WireImpl wire;
	/**
	 * One drawer per wire collects the cells of all branches, so every branch drawn before commit
	 * belongs to the same connection.
	 */
	ConnectionDrawer connectionDrawer;


	public WireSymbolResolver(WireImpl wire) {
		this.wire = wire;
		connectionDrawer = new ConnectionDrawer(wire);
	}

	public void drawWire() {
		if (!wire.isHidden()) {
			// A NoSuchElementException or IndexOutOfBoundsException anywhere in drawing skips
			// commit, so the wire is left undrawn.
			try {
				// For a parallel-system wire only the ParallelConnection is created; this drawer
				// is neither filled nor committed.
				if (!handleParallelSystem()) {
					drawSimpleOrMuxWire();
					connectionDrawer.commit();
				}
			} catch (NoSuchElementException | IndexOutOfBoundsException e) {
			}
		}
	}

	private void drawSimpleOrMuxWire() {
		if (!wire.isMux())
			drawSimpleWire();
		else if (MuxWireSymbols.isLayouted(wire))
			drawLayoutedMuxWire();
		else drawMuxWireByLogic();
	}

	/**
	 * Draw wire directly betwen the systems
	 */
	private void drawSimpleWire() {
		WireEndpoints wireEndpoints = new SimpleWireEndpoints(wire);
		wireEndpoints.setInitialPointsBetween(wire, connectionDrawer);

		drawWire(connectionDrawer, wireEndpoints);
	}

	/**
	 * Draw layouted Mux-Wire from stored symbols
	 */
	private void drawLayoutedMuxWire() {
		int branch = 0;
		Symbol from = SimpleWireEndpoints.getFromSymbol(wire);
		Symbol branchPoint = MuxWireSymbols.getBranchPoint(wire);
		Symbol toOutSystem = SimpleWireEndpoints.getToSymbol(wire);
		// The stored branch point is marked so that branches 1 and higher can start from it.
		branchPoint.setBranchPoint(true);

		MuxWireEndpoints wireEndpoints = new MuxWireEndpoints(from, toOutSystem, branch);
		// Branch 0 runs from the source through the feed cells, then the branch point, then the
		// cells of branch 0.
		wireEndpoints.setInitialPointsBetween(MuxWireSymbols.getFeed(wire), connectionDrawer);
		wireEndpoints.addPointsBetween(connectionDrawer, MuxWireSymbols.getBranchPointAsSymbols(wire));
		wireEndpoints.addPointsBetween(connectionDrawer, MuxWireSymbols.getBranch(wire, 0));

		drawWire(connectionDrawer, wireEndpoints);

		// Every further branch starts at the branch point, e.g. with three outputs, branches 1 and
		// 2 are drawn in this loop.
		for (branch = 1; branch < wire.toPorts(); branch++) {
			toOutSystem = SimpleWireEndpoints.getToSymbol(wire, branch);
			wireEndpoints = new MuxWireEndpoints(branchPoint, toOutSystem, branch);
			wireEndpoints.setInitialPointsBetween(MuxWireSymbols.getBranch(wire, branch), connectionDrawer);

			drawWire(connectionDrawer, wireEndpoints);
		}
	}

	private void drawMuxWireByLogic() {
		for (int outPort = 0; outPort < wire.toPorts(); outPort++)
			drawMuxWire(outPort);
	}

	private void drawMuxWire(int branch) {
		WireEndpoints wireEndpoints;
		if (branch == 0) {
			wireEndpoints = new SimpleWireEndpoints(wire);
		} else {
			// Branches after 0 start at the first cell that branch 0 put into the drawer, so
			// branch 0 must be drawn first. The ascending loop in drawMuxWireByLogic keeps that
			// order.
			Symbol firstWireSymbolWhereBranches = connectionDrawer.getSymbols().getFirst();
			Symbol toOutSystem = SimpleWireEndpoints.getToSymbol(wire, branch);
			wireEndpoints = new MuxWireEndpoints(firstWireSymbolWhereBranches, toOutSystem, branch);
		}

		wireEndpoints.setInitialPointsBetween(wire, connectionDrawer);
		drawWire(connectionDrawer, wireEndpoints);
	}

	private boolean handleParallelSystem() {
		// Both ends must be parallel systems; a wire with only one parallel end is drawn normally.
		if (LayoutUtil.isParallelSystem(wire.getFromWC()) && LayoutUtil.isParallelSystem(wire.getToWC())) {
			new ParallelConnection(wire);
			return true;
		}

		return false;
	}


	private void drawWire(ConnectionDrawer connectionDrawer, WireEndpoints wireEndpoints) {
		// A NullPointerException or IndexOutOfBoundsException abandons this branch without
		// retrying. A PositionTakenException recurses with the next alternative points until
		// getPointsNextBetween returns null.
		try {
			connectionDrawer.setWireEndpoints(wireEndpoints);
			connectionDrawer.drawConnection();

		} catch (NullPointerException | IndexOutOfBoundsException e) {
		} catch (PositionTakenException e) {
			// retry with the next alternative points between
			connectionDrawer.clearPointsBetween();
			List<Position> pointsBetween = wireEndpoints.getPointsNextBetween();
			connectionDrawer.setNewPointsBetween(pointsBetween);
			if (pointsBetween != null)
				drawWire(connectionDrawer, wireEndpoints);
		}
	}

	/**
	 * Set WireSymbol according to system directions.
	 *
	 */
	@Override
	public Symbol resolveSymbol(WiringComponentImpl wiringComponent, Symbol symbol) {
		// A symbol that is already set is returned unchanged. Otherwise the directions to the last
		// symbol of each end component decide the shape, and HORIZONTAL is used when either end
		// has no symbol.
		if (!symbol.hasSymbol()) {
			WireImpl wire = (WireImpl) wiringComponent;
			// A hidden system has no symbol.
			Symbol fromSymbol = wire.getFromWC().getSymbols().isEmpty() ? null : wire.getFromWC().getSymbols().getLast();
			Symbol toSymbol = wire.getToWC().getSymbols().isEmpty() ? null : wire.getToWC().getSymbols().getLast();

			if (fromSymbol != null && toSymbol != null) {
				Direction fromDirection = Endpoints.getDirection(symbol, fromSymbol);
				Direction toDirection = Endpoints.getDirection(symbol, toSymbol);

				symbol.setSymbol(getWireSymbol(fromDirection, toDirection));
			} else {
				symbol.setSymbol(WireSymbol.HORIZONTAL);
			}
		}

		return symbol;
	}

	/**
	 * Resolves the wire symbol connecting both directions, HORIZONTAL if none matches
	 */
	public static WireSymbol getWireSymbol(Direction fromDirection, Direction toDirection) {
		// Directions are tried in the given order and then swapped. So RIGHT to LEFT also yields
		// HORIZONTAL, and TOP to LEFT yields LEFT2TOP.
		WireSymbol canvasFactory = getDefaultSymbolLeft2Right(fromDirection, toDirection);

		if (canvasFactory == null)
			canvasFactory = getDefaultSymbolLeft2Right(toDirection, fromDirection);

		// Pairs that match neither order, e.g. TOP and TOP, fall back to HORIZONTAL.
		if (canvasFactory == null)
			canvasFactory = WireSymbol.HORIZONTAL;

		return canvasFactory;
	}

    /**
     * Resolves the wire symbol for the given direction order
     * @param fromDirection
     * @param toDirection
     * @return WireSymbol or null if no symbol matches
     */
	private static WireSymbol getDefaultSymbolLeft2Right(Direction fromDirection, Direction toDirection) {
		// Together with the swap in getWireSymbol, these six ordered pairs cover every pair of two
		// different directions among LEFT, RIGHT, TOP and BOTTOM. Equal directions return null in
		// both orders.
		if (fromDirection == Direction.LEFT && toDirection == Direction.RIGHT) {
			return WireSymbol.HORIZONTAL;
		} else if (fromDirection == Direction.BOTTOM && toDirection == Direction.TOP) {
			return WireSymbol.VERTICAL;
		} else if (fromDirection == Direction.TOP && toDirection == Direction.RIGHT) {
			return WireSymbol.TOP2RIGHT;
		} else if (fromDirection == Direction.LEFT && toDirection == Direction.TOP) {
			return WireSymbol.LEFT2TOP;
		} else if (fromDirection == Direction.LEFT && toDirection == Direction.BOTTOM) {
			return WireSymbol.LEFT2BOTTOM;
		} else if (fromDirection == Direction.BOTTOM && toDirection == Direction.RIGHT) {
			return WireSymbol.BOTTOM2RIGHT;
		} else {
			return null;
		}
	}
}
