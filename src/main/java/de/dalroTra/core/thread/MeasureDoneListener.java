package de.dalroTra.core.thread;

/**
 * Callback interface so that its implementing class knows when a measure, which is done in a separate thread, is done. 
 *
 */
public interface MeasureDoneListener {

	/**
	 * The measure is done.
	 */
	public void notifyMeasureDone();
	
}
