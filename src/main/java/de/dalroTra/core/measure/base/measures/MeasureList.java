package de.dalroTra.core.measure.base.measures;

import de.dalroTra.core.measure.base.Measure;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The measures of one wiring component in click order: a plain click opens the first one, the
 * modifier keys the following ones.
 */
public class MeasureList {

	/**
	 * Copy on write: the simulation thread plots through the list while clicks and the start
	 * signalings add to it.
	 */
	private final List<Measure> measures = new CopyOnWriteArrayList<Measure>();

	/**
	 * This is the live list; changes made through it change this list.
	 */
	public List<Measure> getMeasures() {
		return measures;
	}

	public boolean isEmpty() {
		return measures.isEmpty();
	}

	public void add(Measure measure) {
		measures.add(measure);
	}

	/**
	 * A null measure or one already in the list is not added, so repeated calls (for example on
	 * every sample) keep the list as it is.
	 */
	public void addAsFirstMeasure(Measure measure) {
		if (measure != null && !measures.contains(measure))
			measures.add(0, measure);
	}

	/**
	 * Null for an empty list.
	 */
	public Measure getFirstMeasure() {
		return measures.isEmpty() ? null : measures.get(0);
	}
}
