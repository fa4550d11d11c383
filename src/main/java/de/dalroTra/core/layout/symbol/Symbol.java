/*
 * A grid position that carries what is drawn there: the CanvasFactory that creates its canvas, a
 * multi-line name with a visibility flag, a grid size, pixel sizes, an optional wire arrow
 * direction and a branch-point flag. getCanvas hands the symbol to its factory. Factories set the
 * default pixel size while building the canvas, and getSize uses it unless a manual size was set.
 */
package de.dalroTra.core.layout.symbol;

import de.dalroTra.core.layout.LayoutDraft;
import de.dalroTra.core.layout.canvas.parts.MultiLineText;
import de.dalroTra.core.layout.symbolResolver.util.DirectionSymbol;
import de.dalroTra.core.layout.util.Direction4;
import de.dalroTra.core.layout.util.Position;

import java.awt.Canvas;
import java.awt.Dimension;

public class Symbol extends Position {
	
	public enum PixelSize {
		/**
		 * Values are inner pixel sizes; getOuterSize adds 8, so SMALL is 32 inside and 40 outside,
		 * and toString gives only the inner number, such as "32".
		 */
		MICRO(12), TINY(24), SMALL(32), NORMAL(48), LARGE(64);

		private int innerSize;

		private PixelSize(int innerSize) {
			this.innerSize = innerSize;
		}

		public int getOuterSize() {
			return innerSize + 8;
		}

		@Override
		public String toString() {
			return String.valueOf(innerSize);
		}
	}

	private Dimension symbolSize;
	private MultiLineText name = new MultiLineText("");
	private boolean displayName = true;
	private PixelSize defaultSize;
	private PixelSize manualSize;
	private CanvasFactory symbol;
	private Direction4 direction;

	/** Creates a symbol of size 1 x 1 at the given position. */
	public Symbol(int column, int row) {
		super(column, row);
		symbolSize = new Dimension(1, 1);
	}

	public Symbol(Position position) {
		this(position.x, position.y);
	}

	/**
	 * Copies only the position and the factory; this symbol's name, sizes, display flag, arrow
	 * direction and branch flag stay as they were.
	 */
	public void set(Symbol symbolLayout) {
		setPosition(symbolLayout);
		setSymbol(symbolLayout.getSymbol());
	}

	private void setPosition(Position position) {
		this.x = position.x;
		this.y = position.y;
	}

	/**
	 * Throws NullPointerException when no factory is set; hasSymbol lets callers test for that
	 * first.
	 */
	public Canvas getCanvas(Symbol symbol) {
		return this.symbol.getCanvas(symbol);
	}

	public Dimension getSymbolSize() {
		return symbolSize;
	}

	public CanvasFactory getSymbol() {
		return symbol;
	}

	public void setSymbol(CanvasFactory symbol) {
		this.symbol = symbol;
	}

	/**
	 * Keeps an existing factory, so a factory set earlier always wins over a default.
	 */
	public void setDefaultSymbol(CanvasFactory symbol) {
		if (this.symbol == null) {
			this.symbol = symbol;
		}
	}
	
	public boolean hasSymbol(){
		
		if (this.symbol != null) {
			return true;
		}
		return false;
	}

	public void setSymbolSize(int width, int height) {
		symbolSize = new Dimension(width, height);
	}

	public String getName() {
		return name.toString();
	}
	
	public MultiLineText getMultiLineName() {
		return name;
	}

	public void setName(String name) {
		this.name = new MultiLineText(name);
	}

	/**
	 * A manual size beats the factory-set default, which beats NORMAL: a SMALL default plus a
	 * manual LARGE gives LARGE.
	 */
	public PixelSize getSize() {

		if (manualSize != null) {
			return manualSize;
		}

		if (defaultSize != null) {
			return defaultSize;
		}
		return PixelSize.NORMAL;
	}

	public void setDefaultSize(PixelSize defaultSize) {
		this.defaultSize = defaultSize;
	}

	public void setSize(PixelSize size) {
		manualSize = size;
	}

	public boolean isDisplayName() {
		return displayName;
	}

	public void hideName() {

		displayName = false;
	}
	public void showName() {

		displayName = true;
	}


	/**
	 * True only when the factory implements DirectionSymbol and its direction is non-null.
	 */
	public boolean hasOutDirection() {
		
		if (symbol instanceof DirectionSymbol) {
			DirectionSymbol outDirectionSymbol = (DirectionSymbol) symbol;
			if (outDirectionSymbol.getDirection() != null) {
				return true;
			}
			return false;
		}
		return false;
	}

	public void check() {
		LayoutDraft.check(this);	
	}

	@Override
	public String toString() {
		
		return super.toString();
	}

	/**
	 * Kept apart from the factory's out direction, which hasOutDirection reads;
	 * removeWireDirectionArrow resets it to null.
	 */
	public void setWireDirectionArrow(Direction4 direction) {
		this.direction = direction;
	}
	public void removeWireDirectionArrow() {
		this.direction = null;
	}
	public Direction4 getDirection() {
		return direction;
	}

	boolean branchPoint = false;
	public void setBranchPoint(boolean branchPoint) {
		this.branchPoint = branchPoint;
	}
	
	@Override
	public boolean isBranchPoint(){
		return branchPoint;
	}

}
