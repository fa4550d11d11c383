/*
 * Callback for the end of an ordered simulation time.
 */
package de.dalroTra.core.thread;

public interface PauseManagerListener {

	public void pause();

}
