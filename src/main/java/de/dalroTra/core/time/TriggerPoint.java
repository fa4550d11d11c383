package de.dalroTra.core.time;

import de.dalroTra.core.signal.SignalTriggerPoint;

/**
 * Pairs a trigger time with a signal trigger point built from a relative delay. The shared
 * NO_TRIGGER instance, made by the private constructor, means no trigger and is recognised by
 * identity.
 */
public class TriggerPoint {
	private PointInSimulationTime triggerTime;
	public SignalTriggerPoint signalTriggerPoint;
	
	private TriggerPoint() {	}
	public static final TriggerPoint NO_TRIGGER = new TriggerPoint();

	public TriggerPoint(double triggerTime, double relativeDelay) {
		this.triggerTime = new PointInSimulationTime(triggerTime);
		this.signalTriggerPoint = new SignalTriggerPoint(relativeDelay);
	}

	/**
	 * Fires only for a real trigger whose time has been reached.
	 */
	public boolean triggerNow(double simulationTime) {
		if (isTrigger() && triggerTime.isEffective(simulationTime))
			return true;
		return false;
	}

	public boolean isTrigger() {
		return this != NO_TRIGGER;
	}
	
	@Override
	public String toString() {
		return getClass().getSimpleName() + "." + triggerTime;
	}
}
