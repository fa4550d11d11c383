/*
 * Untyped handle on one entry of a Parameters map, addressed by an arbitrary key object.
 * Construction reserves the key with null; set stores the real parameter, and the chainable slide
 * calls act on whatever is stored under the key.
 */
package de.dalroTra.property.measure;

import de.dalroTra.core.parameters.parameter.Parameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.measure.Parameters;

/**
 * Single property stored under a key in the given parameters.
 * See other properties like DoubleProperty, ...
 * 
 */
public class MeasureProperty  {

	public Parameters params;
	private Object key;

	public MeasureProperty(Parameters params, Object key) {
		this.params = params;
		this.key = key;
		// Reserves the key with no parameter, so set must store a parameter before either slide
		// method is used.
		this.set(null);
	}

	public MeasureProperty set(Parameter parameter) {
		params.put(key, parameter);
		return this;
	}

	private Parameter getParameter() {
		return params.get(key);
	}

	public MeasureProperty slide(MinMaxIncr minMaxIncr) {
		getParameter().slide(minMaxIncr);
		return this;
	}

	public MeasureProperty slide(int min, int max) {
		// Wraps the bounds in a DynamicMinMaxIncr, whereas Property.slide passes the two ints to
		// the parameter directly.
		getParameter().slide(new DynamicMinMaxIncr(min,max));
		return this;
	}

}
