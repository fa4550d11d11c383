/*
 * Abstract AWT canvas that draws one symbol and sizes itself from it. setSymbolInstance derives
 * the size policy, graphics setup, name lines and name flag from the Symbol, so the no-argument
 * constructor leaves these null until it is called. The final paint method builds the shared
 * Graphics2D field g, resets stroke, size and arrow size, and only then calls the subclass's
 * paintSymbol. The name, stroke and line helpers all draw through g and the cached size, so they
 * only work from paint onwards.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.canvas.parts.MultiLineText;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.CanvasSize;
import de.dalroTra.core.layout.util.GraphicsInitializer;
import de.dalroTra.core.layout.util.NamePosition;

import java.awt.BasicStroke;
import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

public abstract class DalroTraCanvas extends Canvas {

	private static final long serialVersionUID = -9006216424680814691L;
	protected CanvasSize canvasSize;
	private GraphicsInitializer graphicsInitializer;

	public boolean displayName = true; // label a module with its name

	protected Symbol symbolInstance;
	public Graphics2D g;
	protected Dimension size;
	protected MultiLineText name;
	public Dimension arrowSize = new Dimension();

	protected DalroTraCanvas(Symbol symbolInstance) {
		setSymbolInstance(symbolInstance);
	}

	protected DalroTraCanvas() {
	}
	
	public void setSymbolInstance(Symbol symbolInstance) {
		this.symbolInstance = symbolInstance;
		canvasSize = new CanvasSize(symbolInstance);
		graphicsInitializer = new GraphicsInitializer(symbolInstance);
		this.name = symbolInstance.getMultiLineName();
		this.displayName = symbolInstance.isDisplayName();
	}

	@Override
	public final void paint(Graphics g) {
		// g must be assigned before init, because setStroke inside init draws through it.
		this.g = graphicsInitializer.initGraphics2D(g, getSize());
		init();
		paintSymbol();
	}

	private void init() {
		setStroke(1);
		this.size = getSize();
		initArrowSize();
	}

	/**
	 *  
	 * Force a max size of arrow. 
	 */
	protected void initArrowSize() {
		// Integer division runs before min: a 70x60 canvas gives min(10, 5) = 5, so the arrow is
		// 10x5; a 140x240 canvas gives 20, capped to 10, so 20x10.
		double arrowSizeHelper = Math.min(size.width / 7, size.height / 12);
		arrowSizeHelper = Math.min(arrowSizeHelper, 10);
		arrowSize.setSize(2 * arrowSizeHelper, arrowSizeHelper);
	}

	/**
	 * Sets the stroke width used for drawing.
	 * @param width
	 */
	public void setStroke(int width) {
		BasicStroke stroke = new BasicStroke(width);
		g.setStroke(stroke);
	}

	public abstract void paintSymbol();

	@Override
	public Dimension getMinimumSize() {
		return canvasSize.getMinimumSize();
	}

	@Override
	public Dimension getPreferredSize() {
		return canvasSize.getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize() {
		return canvasSize.getMaximumSize();
	}

	public GraphicsInitializer getGraphicsInitializer() {
		return graphicsInitializer;
	}

	protected int getNameStringXStartPosition() {
		return graphicsInitializer.getFontInitializer()
				.getNameStringXStartPosition();
	}

	public void drawName() {
		// The line count picks the position, so longer multi-line names can start higher.
		drawName(NamePosition.getNamePosition(name.countLines()));
	}

	public void drawName(NamePosition position) {
		// When the flag is off, neither the stroke nor any text changes.
		if (displayName) {
			int x = getNameStringXStartPosition();
			int y = getNameStringYStartPosition(position);
			setStroke(1);
			drawString(x, y);
		}
	}

	private void drawString(int x, int y) {
		for (String nameLine : name.lines()) {
			g.drawString(nameLine, x, y);
			int fontsize = getGraphicsInitializer().getFontInitializer()
					.getFontSize();
			// Baseline advance per line: a font size of 12 gives round(10.2) = 10, plus 3, so 13
			// pixels. The size is read again for each line.
			y = (int) (y + (3 + Math.round((1.7 * fontsize / 2))));
		}
	}

	private int getNameStringYStartPosition(NamePosition position) {
		// Baselines for height 100: CENTER 55, TOP 36, BOTTOM 83, TOP_CENTER round(40 + 4) = 44,
		// BOTTOM_CENTER round(70 + 4) = 74; any other value returns 0, the top edge.
		switch (position) {
		case CENTER:
			return (getSize().height / 2) + 5;
		case TOP:
			return (getSize().height / 3) + 3;
		case BOTTOM:
			return ((getSize().height * 4) / 5) + 3;
		case TOP_CENTER:
			return Math.round((getSize().height / 2.5f) + 4);
		case BOTTOM_CENTER:
			return Math.round(getSize().height * 0.7f + 4);
		default:
			return 0;
		}

	}

	/**
	 * Maps a fraction of the width to pixels: 0.25 on a 200-pixel canvas gives 50.
	 */
	protected float getX(float relativeX) {
		return (float) (relativeX * getSize().getWidth());
	}

	protected float getY(float relativeY) {
		return (float) (relativeY * getSize().getHeight());
	}

	protected void drawLine(double x1, double y1, double x2, double y2) {
		// The casts cut off the fractions, so 9.9 draws at 9.
		g.drawLine((int) x1, (int) y1, (int) x2, (int) y2);
	}

}
