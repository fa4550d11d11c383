/*
 * Holds min, max and increment and builds one DynamicMinMaxIncr from them on first request.
 */
package de.dalroTra.core.parameters.parameter.scrollbarValue;

public class SpecificMinMaxIncrFactory {

	private DynamicMinMaxIncr scrollbarValues;
	private double min;
	private double max;
	private double increment;
	
	protected SpecificMinMaxIncrFactory(double min, double max, double increment) {
		this.min = min;
		this.max = max;
		this.increment = increment;
	}
	
	/**
	 * Creates the object lazily, and every later call returns that same cached instance.
	 */
	public DynamicMinMaxIncr getScrollbarValues() {
		if ( scrollbarValues == null )
			scrollbarValues = createScrollbarValues();
		return scrollbarValues;
	}
	
	private DynamicMinMaxIncr createScrollbarValues() {
		DynamicMinMaxIncr scrollbarValue = new DynamicMinMaxIncr(min, max, increment);
		return scrollbarValue;
	}
	
	
	
}
