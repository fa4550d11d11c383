/*
 * Presets the plain diagram look: black, white and gray colours, the diagram style, dashed grid
 * strokes, fine stroke widths, unit lines drawn as grid, and one subunit per unit, so no subunit
 * lines.
 */
package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Diagram with dashed grid lines at the units.
 */
public class DiagramPresentation extends XyTemplate {

	public DiagramPresentation() {
		super(Colors.BLACK_WHITE_GRAY, Style.DIAGRAM, GridStroke.DASH, StrokeWidths.FINE, UnitLine.GRID, 1);
	}
}
