/*
 * Models a wire that leaves a cell through one side only. A half merges with a full WireSymbol
 * into a MuxWireSymbol, or with another half into a WireSymbol. Halves cannot be drawn, so they
 * must be resolved before getCanvas is called. create maps a Direction4 side to its half.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.util.Direction4;

import java.awt.Canvas;

/**
 * Half wire segments. Merged with a WireSymbol they give the
 * MuxWireSymbol with the missing segments.
 */
public enum WireHalfSymbol implements CanvasFactory {

	/**
	 * Top half
	 */
	TOP {
		// Adding the top side to a piece that lacks it gives a three-way piece, so HORIZONTAL
		// becomes BOTTOM_MISSING; pieces already reaching the top map to a piece of the same
		// shape, such as LEFT2TOP to TOP2LEFT.
		@Override
		public MuxWireSymbol merge(WireSymbol symbol) {
			switch (symbol) {
			case HORIZONTAL:
				return MuxWireSymbol.BOTTOM_MISSING;
			case VERTICAL:
				return MuxWireSymbol.VERTICAL;
			case LEFT2BOTTOM:
				return MuxWireSymbol.RIGHT_MISSING;
			case LEFT2TOP:
				return MuxWireSymbol.TOP2LEFT;
			case TOP2RIGHT:
				return MuxWireSymbol.TOP2RIGHT;
			case BOTTOM2RIGHT:
				return MuxWireSymbol.LEFT_MISSING;
			default:
				new AssertionError("Unknown WireSymbol " + symbol);
			}
			return null;
		}

	},

	/**
	 * Bottom half
	 */
	BOTTOM {
		@Override
		public MuxWireSymbol merge(WireSymbol symbol) {
			switch (symbol) {
			case HORIZONTAL:
				return MuxWireSymbol.TOP_MISSING;
			case VERTICAL:
				return MuxWireSymbol.VERTICAL;
			case LEFT2BOTTOM:
				return MuxWireSymbol.BOTTOM2LEFT;
			case LEFT2TOP:
				return MuxWireSymbol.RIGHT_MISSING;
			case TOP2RIGHT:
				return MuxWireSymbol.LEFT_MISSING;
			case BOTTOM2RIGHT:
				return MuxWireSymbol.BOTTOM2RIGHT;
			default:
				new AssertionError("Unknown WireSymbol " + symbol);
			}
			return null;
		}
	},

	/**
	 * Left half
	 */
	LEFT {
		@Override
		public MuxWireSymbol merge(WireSymbol symbol) {
			switch (symbol) {
			case HORIZONTAL:
				return MuxWireSymbol.HORIZONTAL;
			case VERTICAL:
				return MuxWireSymbol.RIGHT_MISSING;
			case LEFT2BOTTOM:
				return MuxWireSymbol.BOTTOM2LEFT;
			case LEFT2TOP:
				return MuxWireSymbol.TOP2LEFT;
			case TOP2RIGHT:
				return MuxWireSymbol.BOTTOM_MISSING;
			case BOTTOM2RIGHT:
				return MuxWireSymbol.TOP_MISSING;
			default:
				new AssertionError("Unknown WireSymbol " + symbol);
			}
			return null;
		}

	},

	RIGHT {
		@Override
		public MuxWireSymbol merge(WireSymbol symbol) {
			switch (symbol) {
			case HORIZONTAL:
				return MuxWireSymbol.HORIZONTAL;
			case VERTICAL:
				return MuxWireSymbol.LEFT_MISSING;
			case LEFT2BOTTOM:
				return MuxWireSymbol.TOP_MISSING;
			case LEFT2TOP:
				return MuxWireSymbol.BOTTOM_MISSING;
			case TOP2RIGHT:
				return MuxWireSymbol.TOP2RIGHT;
			case BOTTOM2RIGHT:
				return MuxWireSymbol.BOTTOM2RIGHT;
			default:
				new AssertionError("Unknown WireSymbol " + symbol);
			}
			return null;
		}

	};

	/**
	 * Any wire with no mapping ends at null, which in every half includes LEFT_BULLET and
	 * RIGHT_BULLET.
	 */
	public abstract MuxWireSymbol merge(WireSymbol symbol);

	/*
	 * Merge two half symbols, trying both orders
	 */
	public WireSymbol merge(WireHalfSymbol other) {
		// The static merge depends on order, so a null from one order triggers the other; equal
		// halves such as TOP and TOP stay null both ways.
		WireSymbol sum = merge(this, other);
		if (sum != null) {
			return sum;
		}
		return merge(other, this);
	}

	/*
	 * Merge in the given order only; cases intentionally fall through
	 */
	public static WireSymbol merge(WireHalfSymbol arg1, WireHalfSymbol arg2) {
		// Only pairs ordered TOP before BOTTOM before LEFT before RIGHT match. A pair with no
		// inner match runs on into later cases, which never match the values left, so it reaches
		// null. Example: (RIGHT, LEFT) gives null, while (LEFT, RIGHT) gives HORIZONTAL.
		switch (arg1) {
		case TOP:
			switch (arg2) {
			case BOTTOM: return WireSymbol.VERTICAL;
			case LEFT: return WireSymbol.LEFT2TOP;
			case RIGHT: return WireSymbol.TOP2RIGHT;
			}

		case BOTTOM:
			switch (arg2) {
			case LEFT: return WireSymbol.LEFT2BOTTOM;
			case RIGHT: return WireSymbol.BOTTOM2RIGHT;
			}

		case LEFT:
			switch (arg2) {
			case RIGHT: return WireSymbol.HORIZONTAL;
			}
		}
		return null;
	}

	/**
	 * Halves have no drawing of their own, so reaching this means a half was not merged into a
	 * full symbol first.
	 */
	@Override
	public Canvas getCanvas(Symbol symbol) {
		throw new IllegalStateException("Must be resolved first!");
	}

	public static WireHalfSymbol create(Direction4 direction) {
		switch (direction) {
		case LEFT:
			return LEFT;
		case TOP:
			return TOP;
		case RIGHT:
			return RIGHT;
		case BOTTOM:
			return BOTTOM;
		}
		// Reached only for a Direction4 value outside the four cases, which then yields TOP.
		return TOP;
	}
}
