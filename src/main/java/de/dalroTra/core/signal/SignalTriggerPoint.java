package de.dalroTra.core.signal;

/** 
 * Trigger point of a signal. Each signal it is set on gets its own copy.
 *
 */
public class SignalTriggerPoint implements Cloneable {
	/**
	 * setTrigger stores clones, so delay edits on a signal leave this at 0.
	 */
	final static public SignalTriggerPoint NO_DELAY_TRIGGER = new SignalTriggerPoint(0);

	/** relative delay of the trigger point */ 
	public double relativeDelay;

	public SignalTriggerPoint(double relativeDelay) {
		this.relativeDelay = relativeDelay;
	}
	
	@Override
	public SignalTriggerPoint clone() {
		try {
			// A shallow copy suffices since the only field is a double.
			return (SignalTriggerPoint)super.clone();
		} catch (CloneNotSupportedException ex) { 
			throw new AssertionError(); 
		} 
	}
	
}
