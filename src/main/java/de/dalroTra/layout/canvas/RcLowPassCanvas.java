/*
 * Draws a first-order low-pass transfer function as text inside a double-line frame. The font size
 * follows the canvas width, so the formula scales with the symbol.
 */
package de.dalroTra.layout.canvas;

import de.dalroTra.core.layout.canvas.DalroTraCanvas;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.layout.symbol.RcLowPassSymbol;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Renders a transfer function in a box.
 */
public class RcLowPassCanvas extends DalroTraCanvas {
    private static final long serialVersionUID = -9006216424680814691L;

    public RcLowPassCanvas(Symbol symbolInstance, RcLowPassSymbol rcLowPassSymbol) {
        super(symbolInstance);
    }

    @Override
    public void paintSymbol() {
        Dimension size = getSize();

        g.drawRect(0, 0, size.width - 1, size.height - 1);
        // The second rectangle sits one pixel inside the first and is two pixels smaller, which
        // gives the frame a two-pixel border.
        g.drawRect(1, 1, size.width - 3, size.height - 3);
        /*
         *                 1
         * H(f) = _______________
         *         1 + j(f / fc)
         */
        int fontSize = size.width / 8;

        // The font size is an eighth of the canvas width, so a canvas 160 pixels wide gets
        // 20-point text.
        g.setFont(new Font("Arial", Font.PLAIN, fontSize));
        g.drawString("H(f) =", getX(0.1f), getY(0.53f));
        // The fraction bar is raised half a font size from the base line, the numerator sits just
        // above it and the denominator just below it.
        g.drawString(" ______", getX(0.4f), getY(0.53f) - fontSize / 2);
        g.drawString("     1    ", getX(0.42f), getY(0.52f) - 1.0f - fontSize / 2);
        g.drawString(" 1+j(f/fc)", getX(0.39f), getY(0.54f) + 3.0f + fontSize / 2);
    }
}
