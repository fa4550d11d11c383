package de.dalroTra.measure.xyMeter.presentation.template;

import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.StrokeWidths;
import de.dalroTra.measure.xyMeter.presentation.Colors;
import de.dalroTra.measure.xyMeter.presentation.UnitLine;
import de.dalroTra.measure.xyMeter.style.Style;

/**
 * One combination of the xy meter look, set by each subclass's constructor. XyPresentation.apply
 * copies it into ConfigModel.xyMeter (gridStroke into its field grid).
 */
public abstract class XyTemplate {
	public Colors colors;
	public Style style;
	public GridStroke gridStroke;
	public StrokeWidths strokeWidths;
	public UnitLine unitLine;
	/**
	 * Subunits per unit; 1 draws no subunit lines.
	 */
	public int subdivisions;

	protected XyTemplate(Colors colors, Style style, GridStroke gridStroke, StrokeWidths strokeWidths,
			UnitLine unitLine, int subdivisions) {
		this.colors = colors;
		this.style = style;
		this.gridStroke = gridStroke;
		this.strokeWidths = strokeWidths;
		this.unitLine = unitLine;
		this.subdivisions = subdivisions;
	}
}
