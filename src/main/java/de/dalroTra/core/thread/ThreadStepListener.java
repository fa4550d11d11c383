/*
 * Called once for each step a timer thread lets through.
 */
package de.dalroTra.core.thread;

public interface ThreadStepListener {

	public void threadStep();

}
