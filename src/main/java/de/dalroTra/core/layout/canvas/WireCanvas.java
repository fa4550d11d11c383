/*
 * Draws one wire tile. paintSymbol picks the line shape from the WireSymbol given at construction
 * and draws it with the graphics, stroke and name helpers inherited from DalroTraCanvas. It then
 * passes the symbol's direction to WireArrowPainter, which adds an arrowhead at the matching edge,
 * or nothing when that direction is null.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.canvas.parts.WireArrowPainter;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.WireSymbol;
import de.dalroTra.core.layout.util.NamePosition;

import java.awt.Dimension;
import java.awt.Graphics;

public class WireCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;
	private WireSymbol wireSymbol;

	public WireCanvas(Symbol symbol, WireSymbol wireSymbol) {

		super(symbol);
		this.wireSymbol = wireSymbol;
	}

	private void drawLabel(Graphics g, String name, int x, int y) {
		if (displayName) {
			g.drawString(name, x, y);
		}
	}

	public void paintSymbol() {

		setStroke(1);
		Dimension size = this.getSize();
		// Every line runs through the centre; integer division puts it at 16 for a 33-pixel width.
		int xmiddle = size.width / 2;
		int ymiddle = size.height / 2;
		String name = symbolInstance.getName();

		switch (wireSymbol) {
		case HORIZONTAL:// --
			g.drawLine(0, ymiddle, size.width, ymiddle);
			drawName(NamePosition.TOP);
			break;
		case VERTICAL:// |
			g.drawLine(xmiddle, 0, xmiddle, size.height);
			// Vertical wires place their label just right of the line and a little below the
			// centre through drawLabel, which honours the inherited displayName flag, instead of
			// using drawName.
			drawLabel(g, name, xmiddle + 3, ymiddle + 5);
			break;
		case LEFT2BOTTOM:
			g.drawLine(0, ymiddle, xmiddle, ymiddle);
			g.drawLine(xmiddle, ymiddle, xmiddle, size.height);
			drawName(NamePosition.TOP);
			break;
		case LEFT2TOP:
			g.drawLine(0, ymiddle, xmiddle, ymiddle);
			g.drawLine(xmiddle, 0, xmiddle, ymiddle);
			drawName(NamePosition.BOTTOM);
			break;
		case TOP2RIGHT:
			g.drawLine(xmiddle, ymiddle, size.width, ymiddle);
			g.drawLine(xmiddle, 0, xmiddle, ymiddle);
			drawName(NamePosition.BOTTOM);
			break;
		case BOTTOM2RIGHT:
			g.drawLine(xmiddle, ymiddle, size.width, ymiddle);
			g.drawLine(xmiddle, ymiddle, xmiddle, size.height);
			drawName(NamePosition.TOP);
			break;
		default:
			g.drawString("Error in setDisplay", 2, ymiddle);
			break;
		}

		// The painter draws inside its constructor, so creating it is enough; running it after the
		// lines puts the arrow on top of them.
		new WireArrowPainter(symbolInstance.getDirection(), this);
	}
}
