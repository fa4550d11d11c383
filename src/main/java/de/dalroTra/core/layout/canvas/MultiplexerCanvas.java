/*
 * Draws a wire junction or bend. A filled dot goes at the centre and its radius follows the arrow
 * size. Then, for each MuxWireSymbol value, lines run from the centre or across the canvas to the
 * needed edges, and some cases also draw the name. A WireArrowPainter built with the symbol's
 * direction and this canvas runs last. The name comes from getName as a single string. The LEFT,
 * RIGHT and ALL cases draw it directly when displayName is set, while TOP and BOTTOM go through
 * the base class's drawName at a fixed position.
 */
package de.dalroTra.core.layout.canvas;

import de.dalroTra.core.layout.canvas.parts.WireArrowPainter;
import de.dalroTra.core.layout.symbol.MuxWireSymbol;
import de.dalroTra.core.layout.symbol.Symbol;
import de.dalroTra.core.layout.util.NamePosition;

import java.awt.Dimension;
import java.awt.geom.Ellipse2D;

/**
 * Converting any of this shapes _| |- -| |_ and connect all joints together to
 * a circle.
 * 
 */
public class MultiplexerCanvas extends DalroTraCanvas {

	private static final long serialVersionUID = -9006216424680814691L;
	private MuxWireSymbol multiplexerSymbol;

	public MultiplexerCanvas(Symbol symbolLayout, MuxWireSymbol multiplexerSymbol) {
		super(symbolLayout);
		this.multiplexerSymbol = multiplexerSymbol;
	}

	@Override
	public void paintSymbol() {
		String name = symbolInstance.getName();
		Dimension size = getSize();
		// Center
		double radius = Math.max(arrowSize.height / 3., 2);
		g.fill(new Ellipse2D.Double(size.width / 2 - radius, size.height / 2
				- radius, 2. * radius, 2. * radius));
		
		switch (multiplexerSymbol) {
		case RIGHT_MISSING:
			g.drawLine(0, size.height / 2, size.width / 2, size.height / 2); // left
			g.drawLine(size.width / 2, 0, size.width / 2, size.height); // up-down
			// The name goes just right of and below the centre, clear of the vertical line.
			if (displayName) {
				g.drawString(name, size.width / 2 + 5, size.height / 2 + 6);
			}
			break;
		case TOP_MISSING:
			g.drawLine(size.width / 2, size.height / 2, size.width / 2,
					size.height); // down
			g.drawLine(0, size.height / 2, size.width, size.height / 2); // left-right
			// With the top arm missing, the name sits in the empty upper third.
			drawName(NamePosition.TOP);
			break;
		case LEFT_MISSING:
			g.drawLine(size.width / 2, size.height / 2, size.width,
					size.height / 2); // right
			g.drawLine(size.width / 2, 0, size.width / 2, size.height); // up-down
			if (displayName) {
				// The name starts at the left edge, where no wire is drawn.
				g.drawString(name, 3, size.height / 2 + 5);
			}
			break;
		case BOTTOM_MISSING:
			g.drawLine(size.width / 2, 0, size.width / 2, size.height / 2); // up
			g.drawLine(0, size.height / 2, size.width, size.height / 2); // left-right
			drawName(NamePosition.BOTTOM);
			break;
		case ALL:
			g.drawLine(0, size.height / 2, size.width, size.height / 2); // left-right
			g.drawLine(size.width / 2, 0, size.width / 2, size.height); // up-down
			if (displayName) {
				g.drawString(name, 3, size.height / 3);
			}
			break;

		// The straight and bend cases draw no name even when displayName is set.
		case HORIZONTAL:
			g.drawLine(0, size.height / 2, size.width, size.height / 2); // left-right
			break;
		case VERTICAL:
			g.drawLine(size.width / 2, size.height, size.width / 2, 0); // down-up
			break;
			
		case BOTTOM2LEFT:
			g.drawLine(size.width / 2, size.height / 2, size.width / 2, size.height); // down
			g.drawLine(0, size.height / 2, size.width / 2, size.height / 2); // left
			break;
		case BOTTOM2RIGHT:
			g.drawLine(size.width / 2, size.height / 2, size.width / 2, size.height); // down
			g.drawLine(size.width / 2, size.height / 2, size.width, size.height / 2); // right
			break;
		case TOP2RIGHT:
			g.drawLine(size.width / 2, size.height / 2, size.width / 2, 0); // up
			g.drawLine(size.width, size.height / 2, size.width / 2, size.height / 2); // right
			break;
		case TOP2LEFT:
			g.drawLine(size.width / 2, size.height / 2, size.width / 2, 0); // up
			g.drawLine(0, size.height / 2, size.width / 2, size.height / 2); // left
			break;
			
		// Any value not listed draws a visible text marker instead of wires.
		default:
			g.drawString("Error in setDisplay", 2, size.height / 2);
			break;
		}
		// The painter is not kept; because it is created after the lines, anything it draws lands
		// on top of the wires.
		new WireArrowPainter(symbolInstance.getDirection(), this);
	}

}
