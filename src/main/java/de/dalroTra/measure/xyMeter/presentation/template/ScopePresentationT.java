package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Scope on a green screen with dotted unit lines and subdivision markers.
 */
public class ScopePresentationT extends XyTemplate {

	public ScopePresentationT() {
		super(Colors.YELLOW_GREEN, Style.SCOPE_T, GridStroke.DOT_FINE, StrokeWidths.FINE, UnitLine.GRID, 5);
	}
}
