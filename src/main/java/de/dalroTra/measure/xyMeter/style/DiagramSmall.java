package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.div.Div;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Graphics2D;

/**
 * Diagram for small windows: the frame is drawn with the thin solid grid stroke instead of the
 * bold one.
 */
public class DiagramSmall extends Diagram {

	@Override
	protected void init() {
		init("Diagram - small", false, ParameterDetailLevel.DETAIL_LEVEL2);
	}

	@Override
	protected void setUnitLineStroke(Graphics2D g, Div div) {
		if (div.isBoundary())
			g.setStroke(MyStroke.SOLID_GRID);
		else
			g.setStroke(ConfigModel.xyMeter.unitLine.getStroke());
	}
}
