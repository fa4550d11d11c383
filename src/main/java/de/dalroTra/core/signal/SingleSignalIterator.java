/*
 * Lets a single signal act as an Iterable: it yields that signal once and then reports no more
 * elements, and its remove does nothing.
 */
package de.dalroTra.core.signal;

import java.util.Iterator;

/** Iterator returning a single signal exactly once.
 *
 */
public class SingleSignalIterator implements Iterator<Signal> {

	private Signal signal;
	private boolean hasNext;
	
	public SingleSignalIterator(Signal signal) {
		this.signal = signal;
		hasNext = true;
	}
	
	@Override
	public boolean hasNext() {
		return hasNext;
	}

	@Override
	public Signal next() {
		hasNext = false;
		return signal;
	}

	@Override
	public void remove() {
	}

}
