/*
 * Presets the squared-paper look: black, white and cyan colours, the diagram style, solid grid
 * strokes, fine stroke widths, normal unit lines, and two subunits per unit, which halves each
 * unit square.
 */
package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Squared paper: thin cyan lines, each unit halved.
 */
public class SquaredPaperPresentation extends XyTemplate {

	public SquaredPaperPresentation() {
		super(Colors.BLACK_WHITE_CYAN, Style.DIAGRAM, GridStroke.SOLID, StrokeWidths.FINE, UnitLine.NORMAL, 2);
	}
}
