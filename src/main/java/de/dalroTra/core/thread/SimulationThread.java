package de.dalroTra.core.thread;

import de.dalroTra.core.systemContainer.SystemContainer;

/**
 * A simulation thread calls the simulation of a SystemContainer. 
 *
 */
public class SimulationThread extends TimerThread {

	/**
	 * Create a new simulation thread.
	 * @param systemContainer target object which is going to be called by this thread.
	 * @param minimalSamplingTime the shortest sampling time compared to all other SystemContainers.
	 * @param isFirstSystemContainer the first system container gets slowed down
	 */
	public SimulationThread(SystemContainer systemContainer, double minimalSamplingTime, boolean isFirstSystemContainer) {
		super(systemContainer, createThreadSleepTime(systemContainer, minimalSamplingTime, isFirstSystemContainer));
	}

	/**
	 * The factor is this container's sampling time divided by the minimal one. For example, 0.004
	 * / 0.001 gives 4. SleepTime uses it only for the first container at up to 1000 steps/s, and
	 * above 99000000 steps/s.
	 */
	private static SleepTime createThreadSleepTime(SystemContainer systemContainer, double minimalSamplingTime, boolean isFirstSystemContainer) {
		// ratio of this container's sampling time to the minimal sampling time defines the slow motion factor
		double convertTimeToSlowMotion = systemContainer.getSamplingTime() / minimalSamplingTime;

		SleepTime threadSleepTime = new SleepTime();
		threadSleepTime.setSleeptimeFactor(convertTimeToSlowMotion);
		threadSleepTime.setIsFirstSystemContainer(isFirstSystemContainer);
		return threadSleepTime;
	}

}
