/*
 * Names the selectable grid line styles, each constant returning its own stroke from MyStroke
 * through a constant-specific body. toString gives the display name instead of the constant name,
 * so DASH_FINE shows as "Fine dash".
 */
package de.dalroTra.measure.xyMeter.plot.drawer;

import de.dalroTra.measure.xyMeter.plot.drawer.stroke.MyStroke;

import java.awt.Stroke;

public enum GridStroke {
	DASH("Dash")
	{public Stroke getStroke() {	return MyStroke.DASH_GRID;	}},
	
	DASH_FINE("Fine dash")
	{public Stroke getStroke() {	return MyStroke.FINE_DASH_GRID;	}},
	
	DOT_FINE("Dot dash")
	{public Stroke getStroke() {	return MyStroke.DOT_GRID;	}},
	
	SOLID("Solid")
	{public Stroke getStroke() {	return MyStroke.SOLID_GRID;	}};
	
	private String name;
	
	private GridStroke(String name){
		this.name = name;
	}
	
	public abstract Stroke getStroke();
	
	public String toString(){
		return name;
	}
}
