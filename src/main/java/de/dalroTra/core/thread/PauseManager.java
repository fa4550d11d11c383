/*
 * Decides, step by step, whether the simulation may advance: the caller asks isPause once per
 * step, and while paused it still lets through a counted number of ordered steps. Each poll lets
 * one ordered step through and counts it down. On the poll that lets the last ordered step
 * through, the stored listener is called. Sampling time must be set before orderSimulationTime,
 * which converts time into steps.
 */
package de.dalroTra.core.thread;

public class PauseManager {

	private boolean pause;
	private long orderedSimulationSteps;
	private double samplingTime;
	private PauseManagerListener pauseManagerListener;

	public PauseManager() {
		this.pause = false;
		this.orderedSimulationSteps = 0;
	}
	
	public void pauseOrRestart() {
		this.pause = !this.pause;
	}

	public void pause() {
		this.pause = true;
		this.orderedSimulationSteps = 0;
	}

	public void resume() {
		this.pause = false;
	}
	
	/**
	 * Pauses and then lets the given number of simulation steps pass, after those still ordered.
	 */
	public void orderSimulationSteps(int orderedSimulationSteps) {
		this.pause = true;
		this.orderedSimulationSteps += orderedSimulationSteps;
		// A plain step order clears any listener from an earlier time order.
		this.pauseManagerListener = null;
	}

	public void orderSimulationTime(double orderedSimulationTime, PauseManagerListener orderedSimulationTimeListener) {
		this.pause();
		this.pauseManagerListener = orderedSimulationTimeListener;
		// Example: time 0.5 at sampling time 0.1 gives round(5.0) = 5 steps.
		this.orderedSimulationSteps = Math.round(orderedSimulationTime/this.samplingTime);
		// immediately fire callback if orderedSimulationSteps == 0 (or below, for an unknown sampling time)
		if (this.orderedSimulationSteps <= 0 && orderedSimulationTimeListener != null) {
			orderedSimulationTimeListener.pause();
		}
	}

	protected boolean isPause() {
		if (!this.pause) {
			return false;
		}
		
		// With a count of 3, three polls return false and the fourth returns true.
		if (this.orderedSimulationSteps > 1) {
			this.orderedSimulationSteps--;
			return false;
		}

		// The listener fires with the last ordered step, before it runs.
		if (this.orderedSimulationSteps == 1) {
			this.orderedSimulationSteps--;
			if (this.pauseManagerListener != null) {
				this.pauseManagerListener.pause();
			}
			return false;
		}
		return true;
	}

	public void setSamplingTime(double samplingTime) {
		this.samplingTime = samplingTime;
	}

}
