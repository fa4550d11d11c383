/*
 * Base class for single signal samples, holding an optional trigger point and an audio-trigger
 * flag. Its iterator yields only the signal itself. The trigger loops, the size count and the
 * multiplex iterable therefore treat a plain sample as a set of one element. Subclasses supply the
 * values, the arithmetic and the zero and one signals.
 */
package de.dalroTra.core.signal;

import de.dalroTra.core.parameters.parameter.numberFormat.NumberFormatterFixedDigits;

import java.util.Iterator;

public abstract class SignalImpl implements Cloneable, Signal {

	/**
	 * A null value means the signal has no trigger; isTrigger and takeTrigger rely on this.
	 */
	private SignalTriggerPoint signalTriggerPoint;
	private boolean audioTrigger = false;
	
	public abstract Signal create(Signal base);
	
	public abstract Signal create(double value);
	
	public abstract double analogValue();
	
	public double re() {
		return analogValue();
	}

	public double im() {
		return 0;
	}

	public abstract int digitalValue();
	
	public ComplexSignal complexValue() {
		return new ComplexSignalImpl(analogValue());
	}
	
	public abstract String toString();
	
	public void println() {
		String toString = toString();
		if(toString != null && toString.length() > 0) 
			System.out.println(toString);
	}
	
	public void println(String context) {
		String toString = toString();
		if(toString != null && toString.length() > 0) 
			System.out.println(context+ ": " + toString);
	}
	
	public boolean isTrigger() {
		if (signalTriggerPoint != null)
			return true;
		else
			return false;
	}
	
	public SignalTriggerPoint getTrigger() {
		return signalTriggerPoint;
	}
	
	public void setTrigger() {
		setTrigger(SignalTriggerPoint.NO_DELAY_TRIGGER);
	}
	
	public boolean isAudioTrigger() {
		return audioTrigger;
	}
	
	public void setAudioTrigger() {
		audioTrigger = true;
	}
	
	public Signal removeTrigger() {
		// The loop walks whatever this signal iterates over, and each element must be a SignalImpl
		// for the cast to succeed.
		for (Signal signal : this) {
			((SignalImpl)signal).signalTriggerPoint = null;
		}
		return this;
	}
	
	public void setTrigger(SignalTriggerPoint signalTriggerPoint) {
		// A null trigger leaves existing triggers in place. Each element gets its own clone, so
		// changing relativeDelay on one element does not affect the others.
		if (signalTriggerPoint != null) 
			for (Signal signal : this) {
				((SignalImpl)signal).signalTriggerPoint = signalTriggerPoint.clone();
			}
	}
	
	public abstract Signal plus(Signal b);
	
	public abstract Signal minus(Signal b);
	
	public abstract Signal times(Signal b);

	public abstract Signal invert();
	
	public Signal takeTrigger(Signal ... signals) {
		// An existing trigger is kept. Otherwise the first argument that has a trigger supplies a
		// copy, and later arguments are ignored.
		if (!isTrigger())
			for (Signal signal : signals) {
				if (signal.isTrigger()) {
					setTrigger(signal.getTrigger().clone());
					return this;
				}
			}
		return this;
	}

	public Signal clone() {
		try { 
			// Object.clone copies field references, so the trigger is re-set here to give the
			// clone its own copy.
			Signal ret = (Signal)super.clone();
			if(this.signalTriggerPoint != null) {
				ret.setTrigger(this.signalTriggerPoint.clone());
			}
			return ret;
		} catch (CloneNotSupportedException ex) { 
			throw new AssertionError(); 
		} 
	}

	@Override
	public abstract Signal getZeroSignal();
	
	@Override
	public abstract Signal getOneSignal();
	
	@Override
	public Iterator<Signal> iterator() {
		return new SingleSignalIterator(this);
	}

	public int getSize() {
		int size = 0;
		// The size is counted over two levels of iteration: a plain sample gives 1 × 1 = 1.
		for (Signal signal : this) {
			for (Signal singleSignal : signal) {
				size++;
			}
		}
		return size;
	}

	public static String format(double d) {
		return NumberFormatterFixedDigits.INSTANCE.getDisplayValueStr(d,3);
	}
	
	public static String format(double d, int digits) {
		return NumberFormatterFixedDigits.INSTANCE.getDisplayValueStr(d,digits, " ");
	}
	
	public static String formatAddPlus(double d, int digits) {
		return NumberFormatterFixedDigits.INSTANCE.getDisplayValueStr(d,digits, "+");
	}

	public boolean isTruncated() {
		return false;
	}

	@Override
	public Iterable<Signal> getMultiplexIterable() {
		return this;
	}

	public PointerComplexSignal pointerComplexSignal() {
		return new PointerComplexSignal(analogValue());
	}
	
}
