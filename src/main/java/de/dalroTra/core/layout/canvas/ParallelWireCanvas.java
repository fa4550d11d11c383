/*
 * Draws a bundle of parallel wires. It splits the height into 14 bands, draws full-width lines in
 * three of them with three dots between, and then adds a WireArrowPainter. The y field is shared
 * with drawDot, so each dot's y must be set just before drawDot is called.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.canvas.parts.WireArrowPainter;
import de.dalroTra.core.layout.symbol.ParallelWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.CanvasSize;
import de.dalroTra.core.layout.util.NamePosition;

public class ParallelWireCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;
	private ParallelWireSymbol wireSymbol;

	int y;
	int xCenter;

	public ParallelWireCanvas(Symbol symbolInstance, ParallelWireSymbol wireSymbol) {
		super(symbolInstance);
		this.wireSymbol = wireSymbol;
		symbolInstance.setSize(Symbol.PixelSize.MICRO);
		// Rebuilt because the symbol was set to MICRO after the base constructor had already built
		// the size from it.
		this.canvasSize = new CanvasSize(symbolInstance);
	}

	@Override
	public void paintSymbol() {
		setStroke(1);
		int n = 14;
		xCenter = size.width / 2;
		drawName(NamePosition.CENTER);
		
		switch (wireSymbol) {
		case TRPLE_ARROWS: 
			// For height 140 the lines land at y 20, 40 and 120, and the dots at 50, 60 and 70.
			y = 2 * size.height / n; 
			g.drawLine(0, y, size.width, y); // top line
			y = 4 * size.height / n; 
			g.drawLine(0, y, size.width, y); // top line
			y = 5 * size.height / n; drawDot();
			y = 6 * size.height / n; drawDot();
			y = 7 * size.height / n; drawDot();
			y = 12 * size.height / n; 
			g.drawLine(0, y, size.width, y); // down line
			new WireArrowPainter(this, symbolInstance.getDirection());
			break;
		default:
			g.drawString("Error in setDisplay", 2, size.height / 2);
			break;
		}
	}

	@Override
	protected void initArrowSize() {
		// Thinner arrows than the base class, with no 10-pixel cap: 60x300 gives min(10, 10) = 10,
		// so the arrow is 20x10.
		double arrowSizeHelper = Math.min(size.width / 6, size.height / 30);
		arrowSize.setSize(2 * arrowSizeHelper, arrowSizeHelper);
	}
	
	public void drawDot() {
		// Dots sit at six sevenths of the width, 3 pixels wide, with their top edge at y.
		g.fillOval(6 * size.width / 7, y, 3, 3);
	}
}
