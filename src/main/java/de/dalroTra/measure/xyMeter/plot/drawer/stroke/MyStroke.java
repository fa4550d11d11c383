/*
 * Shared grid, axis and marker strokes live in public static fields, built from the widths in
 * ConfigModel.xyMeter.strokeWidths. The static block fills them when the class is first used, and
 * init() rebuilds them. The fields keep their old strokes until init() runs again after the
 * configured widths change. The get methods build new BasicStroke objects and can also be called
 * directly for other widths.
 */
package de.dalroTra.measure.xyMeter.plot.drawer.stroke;

import de.dalroTra.config.ConfigModel;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * Factory for strokes, widths taken from the xy meter stroke widths configuration.
 */
public class MyStroke {
	
	public static Stroke DASH_GRID;
	public static Stroke FINE_DASH_GRID;
	public static Stroke DOT_GRID;
	public static Stroke DOT_SCOPE_MARKER;
	public static Stroke SOLID_GRID;
	public static Stroke SOLID_GRID_BORDER;
	public static Stroke BOLD_UNIT_LINE;
	public static Stroke AXIS;
	public static Stroke DIVISION_MARKER;
		

	static {
		// Runs at class initialization, so ConfigModel.xyMeter.strokeWidths must already be set;
		// otherwise loading this class fails with a NullPointerException wrapped in an initializer
		// error.
		init();
	}
	
	public static void init() {
		DASH_GRID = getDashGrid(ConfigModel.xyMeter.strokeWidths.grid);
		FINE_DASH_GRID = getFineDashGrid(ConfigModel.xyMeter.strokeWidths.grid);
		DOT_GRID = getDotGrid(ConfigModel.xyMeter.strokeWidths.grid); 
		DOT_SCOPE_MARKER = getDotScopeMarker(ConfigModel.xyMeter.strokeWidths.grid);
		SOLID_GRID = getSolid(ConfigModel.xyMeter.strokeWidths.grid);
		SOLID_GRID_BORDER = getSolid(ConfigModel.xyMeter.strokeWidths.gridBorder);
		// This is the same object as SOLID_GRID_BORDER, not a separate stroke, so both follow the
		// grid border width.
		BOLD_UNIT_LINE = SOLID_GRID_BORDER;
		AXIS = getSolid(ConfigModel.xyMeter.strokeWidths.axis);
		DIVISION_MARKER = getSolid(ConfigModel.xyMeter.strokeWidths.divisionMarker);
	}

	public static Stroke getDashGrid(float strokePenWith) {
		Stroke dashedPen = new BasicStroke(strokePenWith,
						BasicStroke.CAP_SQUARE, 
						BasicStroke.JOIN_MITER, 
						10.0f, new float[]{3.0f, 3.0f}, 0.0f);
		return dashedPen;
	}
	
	public static Stroke getFineDashGrid(float strokePenWith) {
		Stroke dashPen = new BasicStroke(strokePenWith,
				BasicStroke.CAP_SQUARE, 
				BasicStroke.JOIN_MITER, 
				10.0f, new float[]{2.0f, 2.0f}, 0.0f);
		return dashPen;
	}

	public static Stroke getDotGrid(float strokePenWith) {
		Stroke dotPen = new BasicStroke(strokePenWith,
						BasicStroke.CAP_SQUARE, 
						BasicStroke.JOIN_MITER, 
						10.0f, new float[]{1.0f * strokePenWith, 3.0f * strokePenWith}, 0.0f);
		return dotPen;
	}

	public static Stroke getDotScopeMarker(float strokePenWith) {
		Stroke dotPen = new BasicStroke(strokePenWith,
						BasicStroke.CAP_SQUARE, 
						BasicStroke.JOIN_MITER, 
						10.0f, new float[]{1.0f * strokePenWith, 2.0f * strokePenWith}, 0.0f);
		return dotPen;
	}

	public static Stroke getSolid(float strokePenWith) {
		return new BasicStroke(strokePenWith, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER);
	}

	public static Stroke getMeasureCursorStroke() {
		return new BasicStroke(1.0f, 
				BasicStroke.CAP_BUTT, 
				BasicStroke.JOIN_ROUND, 
				10.0f, new float[]{5.0f, 5.0f}, 0.0f);
	}


}
