/*
 * Plain system block: a 2-pixel rectangle inset by one pixel, then the name placed from its line
 * count. The constructor switches the font to LARGE before any painting.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.symbol.SystemSymbol;
import de.dalroTra.core.layout.util.FontInitializer;

public class SystemCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;

	public SystemCanvas(Symbol symbolInstance, SystemSymbol systemSymbol) {
		super(symbolInstance);
		getGraphicsInitializer().getFontInitializer().setFontSize(
				FontInitializer.FontSize.LARGE);
	}

	@Override
	public void paintSymbol() {
		drawBox();
		drawName();
	}

	private void drawBox() {
		setStroke(2);
		// The 1-pixel inset and the width minus 2 keep the thick border inside the canvas bounds.
		g.drawRect(1, 1, size.width - 2, size.height - 2);
	}

}
