/*
 * Predefined diagram styles, each pairing a display name with one template object created once
 * when the enum loads. apply() copies the template's colors, style, grid stroke, stroke widths,
 * unit line and subdivisions into ConfigModel.xyMeter and returns the constant, so calls can be
 * chained.
 */
package de.dalroTra.measure.xyMeter.presentation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.presentation.template.DiagramPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.DiagramScriptPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.DiagramWoGridPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.GraphPaperPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.MeasurePresentation;
import de.dalroTra.measure.xyMeter.presentation.template.PlotPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.ScopePresentationR;
import de.dalroTra.measure.xyMeter.presentation.template.ScopePresentationT;
import de.dalroTra.measure.xyMeter.presentation.template.SquaredPaperPresentation;
import de.dalroTra.measure.xyMeter.presentation.template.XyTemplate;

/**
 * Styles for diagrams. Ie certain combinations of beam, grid, style etc. 
 * Fine tuning afterwards, since combining amounts to unlimited possibilities. 
 */
public enum XyPresentation {
	
	MEASURE("Measure", new MeasurePresentation()), 
	DIAGRAM("Diagram", new DiagramPresentation()),
	SCOPE_R("Scope R", new ScopePresentationR()),
	SCOPE_T("Scope T", new ScopePresentationT()),
	DIAGRAM_WO_GRID("Diagram w/o grid", new DiagramWoGridPresentation()),
	DIAGRAM_SCRIPT("Diagram script", new DiagramScriptPresentation()),
	SQUARED_PAPER("Squared paper", new SquaredPaperPresentation()), 
	GRAPH_PAPER("Graph paper", new GraphPaperPresentation()),
	PLOT("Plot", new PlotPresentation());
	
	private String name;
	private XyTemplate xyTemplate;
	
	private XyPresentation(String name, XyTemplate xyTemplate) {
		this.name = name;
		this.xyTemplate = xyTemplate;
	}
	
	public XyTemplate getXyTemplate() {
		return xyTemplate;
	}
	
	public XyPresentation apply() {
		// These are reference assignments, so the configuration then shares the template's
		// objects. Changing a public field of the configured StrokeWidths or Colors also changes
		// the template that the next apply() uses.
		ConfigModel.xyMeter.colors = getXyTemplate().colors;
		ConfigModel.xyMeter.style = getXyTemplate().style;
		ConfigModel.xyMeter.grid = getXyTemplate().gridStroke;
		// MyStroke's grid and axis strokes are not rebuilt here and keep the old widths until
		// MyStroke.init() is called. Beam strokes and the GRID unit line read the configuration on
		// each call.
		ConfigModel.xyMeter.strokeWidths = getXyTemplate().strokeWidths;
		ConfigModel.xyMeter.unitLine = getXyTemplate().unitLine;
		ConfigModel.xyMeter.subdivisions = getXyTemplate().subdivisions;
		
		return this;
	}
	
	@Override
	public String toString() {
		return name;
	}


}
