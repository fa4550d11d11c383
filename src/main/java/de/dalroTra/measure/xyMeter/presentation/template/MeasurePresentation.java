/*
 * Presets the measuring-instrument look: black, white and gray colours, the measure style, fine
 * dotted grid strokes, fine stroke widths, normal unit lines, and two subunits per unit, which
 * adds one line halfway between units.
 */
package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * Measuring instrument: solid unit lines, a dotted line halfway between them.
 */
public class MeasurePresentation extends XyTemplate {

	public MeasurePresentation() {
		super(Colors.BLACK_WHITE_GRAY, Style.MEASURE, GridStroke.DOT_FINE, StrokeWidths.FINE, UnitLine.NORMAL, 2);
	}
}
