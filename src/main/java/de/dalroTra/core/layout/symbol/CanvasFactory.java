/*
 * Produces the AWT Canvas that draws a given Symbol.
 */
package de.dalroTra.core.layout.symbol;

import java.awt.Canvas;

public interface CanvasFactory {

	public Canvas getCanvas(Symbol symbol);
}
