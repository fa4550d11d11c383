package de.dalroTra.core.signal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Signal set for signals sampled at the same time. 
 * The first trigger signal marks the start of a truncated signal set.
 *
 */
public class ParallelSignal extends MultiplexSignal  {
	
	private boolean truncated; // set when only a part of the signals is contained
	protected int index;
	
	public ParallelSignal(int initialCapacity) {
		super(initialCapacity);
	}

	public ParallelSignal(Signal ... signals) {
		super(signals);
	}

	public ParallelSignal(List<Signal> signals) {
		super(signals);
	}

	/**
	 * Resets the one cursor shared with getNextSignal and hasNextSignal, so two interleaved walks
	 * disturb each other.
	 */
	public Signal getFirstSignal() {
		index = 0;
		return getSignal(index++);
	}
	
	public Signal getNextSignal() {
		return getSignal(index++);
	}
	
	public boolean hasNextSignal() {
		if (index < super.signals.size())
			return true;
		else
			return false;
	}

	public Iterator<Signal> iterator() {
		return signals.iterator();
	}
	
	public void setTruncated() {
		truncated = true;
	}
	
	public boolean isTruncated() {
		return truncated;
	}

	/**
	 * Returns relativeSize signals starting at the first trigger, marked truncated. Example: size
	 * 10, relevantSize 4, trigger at 3 gives signals 3..6; trigger at 7 would need 7..10, so the
	 * whole untruncated set is returned.
	 */
	public ParallelSignal getSignalSet(int relevantSize) {
		if (size() > relevantSize) {
			try {
				int fromIndex = getFirstIndexTrigger();
				ParallelSignal targetSignalSet = subSignal(fromIndex, fromIndex + relevantSize);
				targetSignalSet.setTruncated();
				return targetSignalSet;
			} catch (IndexOutOfBoundsException e) {
				// not enough signals after the trigger: keep the whole set
			}
		}
		return this;
	}

	/**
	 * toIndex is exclusive; subList throws IndexOutOfBoundsException past size().
	 */
	public ParallelSignal subSignal(int fromIndex, int toIndex) {
			return new ParallelSignal(signals.subList(fromIndex, toIndex));
	}
	
	/**
	 * The clone gives the result its own list and copies of each signal.
	 */
	public ParallelSignal newSubSignal(int fromIndex, int toIndex) {
		ParallelSignal parallelSignal = subSignal(fromIndex, toIndex);
		return parallelSignal.clone();
	}
		
	private int getFirstIndexTrigger() {
		int i=0;
		for (Signal signal : signals) {
			if (signal.isTrigger()) 
				return i;
			i++;
		}
		// Without any trigger the window starts at the first signal.
		return 0;
	}

	public ParallelSignal clone() {
		ParallelSignal clone = (ParallelSignal)super.clone();
		copySignals(clone);
		return clone;
	}

	private void copySignals(ParallelSignal clone) {
		// A fresh list so adding to the clone leaves this set's list untouched.
		clone.signals = new ArrayList<Signal>(size());
		for (Signal signal : signals) {
			clone.addSignal(signal.clone());
		}
		
	}

}
