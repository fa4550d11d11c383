/*
 * Base class for plot styles; each style names itself and sets its options from init(), which the
 * constructor calls. The final drawXUnits and drawYUnits methods walk over divisions and, inside
 * each one, its subdivisions, setting a stroke before each line and calling the protected hooks.
 * The label passes do the same over divisions only. Subclasses change the output by overriding
 * these hooks, and the shared instances are static constants also listed in INSTANCES.
 */
package de.dalroTra.measure.xyMeter.style;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.xyMeter.plot.Pixel;
import de.dalroTra.measure.xyMeter.plot.div.Div;
import de.dalroTra.measure.xyMeter.plot.div.XDiv;
import de.dalroTra.measure.xyMeter.plot.div.XDiv4Subdiv;
import de.dalroTra.measure.xyMeter.plot.div.XSubdiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv;
import de.dalroTra.measure.xyMeter.plot.div.YDiv4Subdiv;
import de.dalroTra.measure.xyMeter.plot.div.YSubdiv;

import java.awt.Graphics2D;

public abstract class Style { 
	private String name;
	private boolean hasSettingsButton;
	/**
	 * Set only through init(String, boolean, ParameterDetailLevel); it is public and can be
	 * changed by other code.
	 */
	public ParameterDetailLevel PARAMETER_DETAIL_LEVEL_XY_DIVISIONS;
	
	protected abstract
	void init();
	
	public void init(String name, boolean hasSettingsButton, ParameterDetailLevel xyDivisions) {
		this.name=name;
		this.hasSettingsButton=hasSettingsButton;
		PARAMETER_DETAIL_LEVEL_XY_DIVISIONS = xyDivisions;
	}

	/**
	 * Returns null if the subclass init() never called init(String, boolean,
	 * ParameterDetailLevel).
	 */
	public String toString() {return name;}
	
	public abstract void initGridInsets(Pixel pixel);
	public abstract void drawXAxisLabel(Graphics2D g,Pixel pixel);
	public abstract void drawYAxisLabel(Graphics2D g,Pixel pixel);
	
	public final
	void drawXUnits(Graphics2D g,Pixel pixel) { 
		// The line pass uses XDiv4Subdiv, while the label pass below uses a plain XDiv.
		XDiv xDiv = new XDiv4Subdiv(pixel); 
		for (; xDiv.hasMore(); xDiv.increment()) {
			setUnitLineStroke(g, xDiv);
			drawXUnitLine(g, pixel,xDiv);
	
			// A new subdivision iterator is made for each division, so every division's
			// subdivisions are visited.
			XSubdiv xSubdiv=new XSubdiv(pixel, xDiv);
			for (; xSubdiv.hasMore(); xSubdiv.increment()) {
				setSubdivisionStroke(g, xSubdiv);
				drawXSubunitLine(g,pixel,xSubdiv);
			}
		}
	} // void drawXUnits(Graphics2D g,Pixel pixel) 

	public final
	void drawXUnitLabels(Graphics2D g,Pixel pixel) { 
		XDiv xDiv = new XDiv(pixel); 
		for (; xDiv.hasMore(); xDiv.increment()) {
			    drawXUnitLabel(g, pixel,xDiv);
		}
	} // void drawXUnitLabels(Graphics2D g,Pixel pixel) 

	public final
	void drawYUnits(Graphics2D g,Pixel pixel) { 
		YDiv yDiv = new YDiv4Subdiv(pixel); 
	
		for (; yDiv.hasMore(); yDiv.increment()) {		
			setUnitLineStroke(g, yDiv); 
			drawYUnitLine(g, pixel, yDiv);
	
			YSubdiv ySubdiv=new YSubdiv(pixel, yDiv);
			for (; ySubdiv.hasMore(); ySubdiv.increment()) {
				setSubdivisionStroke(g, ySubdiv);
				drawYSubunitLine(g, pixel, ySubdiv);
			}
		}
	} // void drawYUnits(Graphics2D g,Pixel pixel) {

	public final
	void drawYUnitLabels(Graphics2D g,Pixel pixel) { 
		YDiv yDiv = new YDiv(pixel); 
	
		for (; yDiv.hasMore(); yDiv.increment()) {		
			drawYUnitLabel(g, pixel, yDiv);
		}
	} // void drawYUnitLabels(Graphics2D g,Pixel pixel) { 

	protected
	void drawXUnitLine(Graphics2D g,Pixel pixel,XDiv xDiv) { }
	
	protected
	void drawXSubunitLine(Graphics2D g,Pixel pixel,XSubdiv xDiv) { 
		// By default a subdivision is drawn like a unit line, so a style with an empty
		// drawXUnitLine draws neither.
		drawXUnitLine(g, pixel, xDiv); 
	}
	protected
	void drawXUnitLabel(Graphics2D g,Pixel pixel,XDiv xDiv) { }
	
	protected
	void drawYUnitLine(Graphics2D g,Pixel pixel,YDiv yDiv) { }
	
	protected
	void drawYSubunitLine(Graphics2D g,Pixel pixel,YSubdiv yDiv) {
		drawYUnitLine(g, pixel, yDiv);
	}
	
	protected
	void drawYUnitLabel(Graphics2D g,Pixel pixel,YDiv yDiv) { }
	
	
	public void drawXAxis(Graphics2D g,Pixel pixel) { }
	
	public void drawYAxis(Graphics2D g,Pixel pixel) { }
	
	
	protected
	void setSubdivisionStroke(Graphics2D g,Div div) {
		// Reads the global grid stroke each time it is called, so a change such as the one
		// ScopeStyleT makes takes effect on the next draw.
		g.setStroke(ConfigModel.xyMeter.grid.getStroke());
	}
	
	protected
	void setUnitLineStroke(Graphics2D g,Div div) {
		g.setStroke(ConfigModel.xyMeter.unitLine.getStroke());
	}
	
	// Styles
	public static final Style MEASURE=new Measure();
	public static final Style MEASURE_SMALL=new MeasureSmall();
	/**
	 * Besides being offered as a style, DIAGRAM and DIAGRAM_SMALL are called by other styles to
	 * draw their lines and pick strokes.
	 */
	public static final Style DIAGRAM=new Diagram();
	public static final Style DIAGRAM_SMALL=new DiagramSmall();
	public static final Style DIAGRAM_WO_GRID=new DiagramWoGrid();
	public static final Style DIAGRAM_PLOT=new DiagramPlot();
	public static final Style PLOT=new Plot();
	public static final Style CURVE=new Curve();
	public static final Style AXES_GRID=new AxesGrid();
	public static final Style AXES=new Axes();
	public static final Style SCOPE_T=new ScopeStyleT();
	public static final Style SCOPE_R=new ScopeStyleR();

	/**
	 * The order of the listed styles; the twelve constants above each appear once.
	 */
	public static final Style[] INSTANCES=new Style[] {
		MEASURE, 
		MEASURE_SMALL,
		SCOPE_T, 
		SCOPE_R, 
		DIAGRAM, 
		DIAGRAM_SMALL, 
		DIAGRAM_WO_GRID,
		DIAGRAM_PLOT,
		PLOT, 
		CURVE, 
		AXES_GRID,
		AXES
	};

	
	/**
	 * Runs the subclass override of init() before subclass field initializers run, so an override
	 * must not read its own instance fields.
	 */
	public Style() {init();}

	
	public boolean hasSettingsButton() {return hasSettingsButton;}
}
