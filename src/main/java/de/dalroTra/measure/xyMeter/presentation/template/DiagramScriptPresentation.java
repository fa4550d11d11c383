package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Diagram for a printed script: bold lines and a bigger font, fine dashed grid.
 */
public class DiagramScriptPresentation extends XyTemplate {

	public DiagramScriptPresentation() {
		super(Colors.BLACK_WHITE_GRAY, Style.DIAGRAM, GridStroke.DASH_FINE, StrokeWidths.BOLD, UnitLine.GRID, 1);
	}
}
