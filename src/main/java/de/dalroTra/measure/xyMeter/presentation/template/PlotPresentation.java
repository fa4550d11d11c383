/*
 * Presets the plot look: black, white and gray colours, the plot style, fine dashed grid strokes,
 * fine stroke widths, unit lines drawn as grid, and one subunit per unit, so no subunit lines.
 */
package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Plot: axes with arrows over a fine dashed grid.
 */
public class PlotPresentation extends XyTemplate {

	public PlotPresentation() {
		super(Colors.BLACK_WHITE_GRAY, Style.PLOT, GridStroke.DASH_FINE, StrokeWidths.FINE, UnitLine.GRID, 1);
	}
}
