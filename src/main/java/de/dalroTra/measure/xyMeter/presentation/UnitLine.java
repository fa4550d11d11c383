/*
 * Choices of stroke for unit lines, each shown by its name. GRID returns the stroke of the current
 * grid setting at call time. NORMAL and BOLD return MyStroke's shared strokes as of its last
 * init().
 */
package de.dalroTra.measure.xyMeter.presentation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Stroke;

public enum UnitLine {
	
	GRID("Grid") {
		@Override public Stroke getStroke() {
			return ConfigModel.xyMeter.grid.getStroke();
		};	
	},
	NORMAL("Normal") {
		@Override public Stroke getStroke() {
			return MyStroke.SOLID_GRID;
		}	
	},
	BOLD("Bold") {@Override public Stroke getStroke() {
		return MyStroke.BOLD_UNIT_LINE;
	}};
	
	private String name;
	
	private UnitLine(String name) {
		this.name = name;
	}
	
	public abstract Stroke getStroke();
	
	@Override
	public String toString() {
		return name;
	}


}
