package de.dalroTra.core.thread;

import de.dalroTra.core.util.Logger;
import de.dalroTra.diagnose.instanceId.InstanceId;

/**
 * Each loop round runs getSteps() steps, each unless the pause manager reports a pause, then
 * sleeps getSleepTimeMillis().
 */
public class TimerThread extends Thread {

	private TimerThreadManager threadManager;
	private ThreadStepListener listener;
	private SleepTime sleepTime;
	/**
	 * Volatile so that a stop requested from another thread is seen by the loop.
	 */
	private volatile boolean stopRequested = false;
	/**
	 * The pause manager guarantees that an ordered simulation of simulation steps or simulation time is processed.
	 */
	private PauseManager pauseManager;

	/**
	 * Creates a new timer thread with specified listener and sleep time.
	 * @param listener the listener of this thread
	 * @param threadSleepTime the sleep time of this thread
	 */
	protected TimerThread(ThreadStepListener listener, SleepTime threadSleepTime) {
		this.sleepTime = threadSleepTime;
		this.pauseManager = new PauseManager();
		this.listener = listener;
	}

	protected void setListener(ThreadStepListener listener) {
		this.listener = listener;
	}

	public SleepTime getSleepTime() {
		return this.sleepTime;
	}

	public PauseManager getPauseManager() {
		return this.pauseManager;
	}

	/**
	 * Remembers the manager so that the ending thread reports to it. Without this, no finalized
	 * notification is sent.
	 */
	public void stop(TimerThreadManager threadManager) {
		this.threadManager = threadManager;
		this.requestStop();
	}

	/**
	 * Runs until a stop is requested.
	 */
	public void run() {
		try {
			// runs until stopRequested == true
			while(!this.stopRequested) {
				// Steps and sleep are read anew each round, so a speed change takes effect in the
				// next round.
				for (int i = 0; i < this.getSleepTime().getSteps(); i++) {
					// Must be called exactly once per step, because isPause counts down ordered
					// steps.
					if (!this.getPauseManager().isPause()) {
						this.listener.threadStep();
					}
				}
				this.sleep();
			}
		} catch (RuntimeException e) {

			// Returns without sendFinalized, so the manager keeps this thread in its set. An
			// interrupt during sleep is only logged, and the loop ends only through stopRequested.
			if (e.getMessage() != null && e.getMessage().contains("InterruptedException") ||
				e.getClass().toString().contains("SocketClosedException")) {
				// interrupted or socket closed: end without finalized notification
				return;
			} else {
				Logger.error(this, e);
				e.printStackTrace();
			}
		}
		this.sendFinalized();
	}

	public void requestStop() {
		this.stopRequested = true;
		this.isAlive();
	}

	private void sleep() {
		try {
			Thread.sleep(this.getSleepTime().getSleepTimeMillis());
		} catch (InterruptedException e) {
			Logger.info(this + " " + this.listener + " terminated");
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void sendFinalized() {
		if (this.threadManager != null) {
			// notify manager that process is finalized
			this.threadManager.finalizedNotification(this);
		}
	}

	/**
	 * Pause this timer thread.
	 */
	public void pause() {
		// The pause manager stops the steps, and the sleep time slows the polling down to every
		// 200 ms.
		this.getPauseManager().pause();
		this.getSleepTime().pause();
	}

	/**
	 * Resume the timer thread.
	 */
	public void unpause() {
		this.getPauseManager().resume();
		this.getSleepTime().resume();
	}

	public void diagnose() {
		System.out.println(String.valueOf(InstanceId.getInstanceId(this))
				+ InstanceId.getId("" + this.getSleepTime() + this.getSleepTime().toString()));
	}

}
