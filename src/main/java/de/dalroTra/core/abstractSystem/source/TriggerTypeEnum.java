package de.dalroTra.core.abstractSystem.source;

/**
 * How a source sets the trigger of its signals.
 */
public enum TriggerTypeEnum {
	/**
	 * Not decided yet: the start system will decide (TriggerManager.setTriggerByStartSystem).
	 */
	AUTOMATIC,
	/**
	 * Triggered by the source's own time model.
	 */
	INTERNAL,
	/**
	 * Triggered by another source.
	 */
	EXTERNAL
}
