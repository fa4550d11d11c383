package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Graph paper: pink lines, bold at the units, ten subunits per unit.
 */
public class GraphPaperPresentation extends XyTemplate {

	public GraphPaperPresentation() {
		super(Colors.BLACK_WHITE_PINK, Style.DIAGRAM, GridStroke.SOLID, StrokeWidths.X_FINE, UnitLine.BOLD, 10);
	}
}
