/*
 * Draws a source symbol in one of two forms. OVAL is a white ellipse with a double black outline
 * and the centred name. BULLET is a small circle on the edge given by the symbol's direction, with
 * the name drawn only for TOP and BOTTOM. The font starts LARGE; the TOP bullet sets it to NORMAL.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.symbol.SourceSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.FontInitializer;
import de.dalroTra.core.layout.util.NamePosition;

import java.awt.Color;

public class SourceCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;
	private SourceSymbol sourceSymbol;

	public SourceCanvas(Symbol symbolInstance, SourceSymbol sourceSymbol) {
		super(symbolInstance);
		this.sourceSymbol = sourceSymbol;
		getGraphicsInitializer().getFontInitializer().setFontSize(
				FontInitializer.FontSize.LARGE);
	}

	@Override
	public void paintSymbol() {
		// This runs on every paint, so OVAL always ends up with NORMAL as its default size and
		// BULLET with SMALL.
		symbolInstance.setDefaultSize(Symbol.PixelSize.SMALL);
		switch (sourceSymbol.getSourceSymbolForm()) {
		case OVAL:
			symbolInstance.setDefaultSize(Symbol.PixelSize.NORMAL);
			g.setColor(Color.white);
			// The white fill is one pixel inside the outer outline, so it also covers what is
			// behind it.
			g.fillOval(1, 1, size.width - 3, size.height - 3);
			g.setColor(Color.black);
			g.drawOval(0, 0, size.width - 1, size.height - 1);
			g.drawOval(1, 1, size.width - 3, size.height - 3);
			drawName();
			break;
		case BULLET:
			drawBullet(sourceSymbol);
			break;
		default:
			break;
		}
	}

	private void drawBullet(SourceSymbol symbol) {
		switch (sourceSymbol.getDirection()) {
		case LEFT:
			drawBullet(0, getOvalUpperCornerY());
			break;
		case TOP:
			// This runs before drawName, so the TOP label uses the smaller font.
			getGraphicsInitializer().getFontInitializer().updateFontSize(
					FontInitializer.FontSize.NORMAL);
			drawName(NamePosition.TOP_CENTER);
			drawBullet(getOvalLeftCornerX(), 0);
			break;
		case RIGHT:
			drawBullet(size.width - getOvalWidthHeight(), getOvalUpperCornerY());
			break;
		case BOTTOM:
			drawName(NamePosition.CENTER);
			drawBullet(getOvalLeftCornerX(), size.height - getOvalWidthHeight());
			break;
		default:
			// A direction outside the four edges fails the paint rather than drawing nothing.
			throw new IllegalArgumentException("Unknown enum value found: "
					+ sourceSymbol);
		}
	}

	private void drawBullet(int ovalLeftCornerX, int ovalUpperCornerY) {
		// The 2-pixel stroke is put back to 1 afterwards, so later drawing is not thickened.
		setStroke(2);
		g.drawOval(ovalLeftCornerX, ovalUpperCornerY, getOvalWidthHeight(),
				getOvalWidthHeight());
		setStroke(1);
	}

	private int getOvalLeftCornerX() {
		// Centres a circle of diameter height/8: width 100 and height 160 give x = 50 - 10 = 40,
		// and the upper y is 80 - 10 = 70.
		return size.width / 2 - (size.height / 16);
	}

	private int getOvalUpperCornerY() {
		return size.height / 2 - (size.height / 16);
	}

	private int getOvalWidthHeight() {
		return size.height / 8;
	}

}
