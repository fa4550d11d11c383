package de.dalroTra.core.signal;

import java.util.Iterator;

/** 
 * Analog, complex and digital signals as single samples or in ParallelSignals.
 *
 */
public interface Signal extends Iterable<Signal>{
	
	public Signal create(Signal signal);

	public Signal create(double value);
	
	public double analogValue();
	
	public double re();
	
	public double im();
	
	public double abs();
	
	/* |signal|^2 */
	public double power();
	
	public int digitalValue();
	
	public ComplexSignal complexValue();
	
	public PointerComplexSignal pointerComplexSignal();
	
	public String toString();
	
	public String toString(int digits);
	
	/* prints signals to stdout */
	public void println();
	
	/* prints signals to stdout, extended by context information (identifier etc.)*/
	public void println(String context);
	
	/* true if signal has trigger */
	public boolean isTrigger();
	
	/* true if signal has audio trigger */
	public boolean isAudioTrigger();
	
	/* sets a NO_DELAY_TRIGGER */
	public void setTrigger();

	public void setAudioTrigger();
	
	public SignalTriggerPoint getTrigger();
	
	/**
	 * Each signal stores its own copy of the trigger point; null leaves triggers unchanged.
	 */
	public void setTrigger(SignalTriggerPoint trigger);
	
	/* removes triggers */
	public Signal removeTrigger();	

	public Signal plus(Signal b);
	
	public Signal minus(Signal b);
	
	public Signal times(Signal b);
	
	/** Returns the signal scaled by alpha. */
	public Signal times(double alpha);
	
	public Signal invert();
	
	/** takes trigger from a signal if present */
	public Signal takeTrigger(Signal ... signals);
	
	public Signal clone();

	public Signal getZeroSignal();
	
	public Signal getOneSignal();
	
	/**
	 * A single sample yields itself once; a ParallelSignal yields its members.
	 */
	public Iterator<Signal> iterator();

	/* true when ParallelSignal has signals not contained */
	public boolean isTruncated();
	
	/* recursive size (number of signals) */
	public int getSize();

	public Iterable<Signal> getMultiplexIterable();
	
}
