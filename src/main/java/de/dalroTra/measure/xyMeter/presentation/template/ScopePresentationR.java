package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Scope on a black screen: dotted unit lines, subdivision markers on the centre axes.
 */
public class ScopePresentationR extends XyTemplate {

	public ScopePresentationR() {
		super(Colors.GREEN_BLACK, Style.SCOPE_R, GridStroke.DOT_FINE, StrokeWidths.FINE, UnitLine.GRID, 5);
	}
}
