/*
 * Variant of ScopeStyleR that draws its subdivision markers with a dotted stroke. Constructing it
 * also sets the global grid stroke to a fine dotted line.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.XSubdiv;
import de.dalroTra.measure.xyMeter.plot.div.YSubdiv;
import de.dalroTra.measure.xyMeter.plot.drawer.GridStroke;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Graphics2D;

public class ScopeStyleT extends ScopeStyleR { 

	@Override protected
	void init() {
		init("Scope T", true, ParameterDetailLevel.DETAIL_LEVEL2);
		// Writes shared config when the style is constructed, which happens once while the static
		// Style instances are built.
		ConfigModel.xyMeter.grid = GridStroke.DOT_FINE;
	}

	@Override
	protected void drawXSubunitLine(Graphics2D g, Pixel pixel, XSubdiv xDiv) {
		// Replaces the stroke that setSubdivisionStroke set just before this call.
		g.setStroke(MyStroke.DOT_SCOPE_MARKER);
		super.drawXSubunitLine(g, pixel, xDiv); 
	}
	@Override
	protected void drawYSubunitLine(Graphics2D g, Pixel pixel, YSubdiv yDiv) {
		g.setStroke(MyStroke.DOT_SCOPE_MARKER);
		super.drawYSubunitLine(g, pixel, yDiv); 
	}
}
