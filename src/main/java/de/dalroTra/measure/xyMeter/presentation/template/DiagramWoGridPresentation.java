/*
 * Presets the diagram look without a grid: black, white and black colours, the grid-less diagram
 * style, solid grid strokes, fine stroke widths, normal unit lines, and one subunit per unit, so
 * no subunit lines.
 */
package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Diagram with a black frame and ticks instead of grid lines.
 */
public class DiagramWoGridPresentation extends XyTemplate {

	public DiagramWoGridPresentation() {
		super(Colors.BLACK_WHITE_BLACK, Style.DIAGRAM_WO_GRID, GridStroke.SOLID, StrokeWidths.FINE, UnitLine.NORMAL, 1);
	}
}
