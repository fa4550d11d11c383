package de.dalroTra.core.thread;

import de.dalroTra.core.systemContainer.SystemContainer;
import de.dalroTra.core.systemContainer.SystemContainerMonitor;
import de.dalroTra.core.window.main.MainWindow;
import de.dalroTra.core.wiring.WiringAdministrator;
import de.dalroTra.diagnose.instanceId.InstanceId;

import java.io.Closeable;
import java.util.HashSet;
import java.util.Set;

/**
 * TimerThreadManager synchronizes many timer threads and may thus notify
 *                    the listeners concurrently.
 *
 */
public class TimerThreadManager {

	/**
	 * stop and finalizedNotification share the lock, so a thread finishing during stop cannot
	 * remove itself while stop iterates.
	 */
	private Set<TimerThread> threads;
	/**
	 * The thread whose container has a SystemContainerMonitor. If several containers have one, the
	 * last one wins. Only this thread gets a sampling time and ordered simulation time.
	 */
	private TimerThread simulationThread;
	private boolean pause;
	private MainWindow mainWindow;
	private Set<Closeable> closeables;
	private Speed speed;

	/**
	 * Empty constructor.
	 */
	public TimerThreadManager() {
		this.threads = new HashSet<TimerThread>();
		this.closeables = new HashSet<Closeable>();
		this.pause = false;
	}

	/**
	 * Creates and adds a new timer thread to this manager.
	 * @param listener the listener of the created thread
	 * @param simulationSpeed execution speed of the ordinary running process, given in simulation steps per second
	 * @see TimerThread
	 */
	public TimerThread createTimerThread(ThreadStepListener listener, double simulationSpeed) {
		// Not started here. Since it is no SimulationThread, manager pause and speed changes do
		// not reach it.
		TimerThread newThread = new TimerThread(listener, new SleepTime(simulationSpeed));
		this.registerThread(newThread);
		return newThread;
	}

	/**
	 * @param timerThreadTobeKilled timer thread to be stopped
	 * @return true if the timer thread was successfully removed from the set of threads
	 */
	public synchronized boolean killTimerThread(TimerThread timerThreadTobeKilled) {
		// Returns false if the thread was not registered. Its later finalized notification removes
		// it again without effect.
		timerThreadTobeKilled.stop(this);
		return this.threads.remove(timerThreadTobeKilled);
	}

	public void startWiring(WiringAdministrator wiringAdmin) {
		// 1 simulation thread for each system container
		this.createAndStartMultipleSimulationThreads(wiringAdmin);
	}

	private void createAndStartMultipleSimulationThreads(WiringAdministrator wiringAdmin) {
		// track the minimal sampling time of all systems
		double minimalSamplingTimeOfWiring = wiringAdmin.getSystemContainerMonitor().getTa();
		
		// create simulation thread for each systemContainer
		boolean isFirstSystemContainer = true;
		for (SystemContainer systemContainer : wiringAdmin.getSystemContainers()) {

			// simulation thread HAS TO BE ADDED TO THREADS
			SimulationThread newSimulationThread = new SimulationThread(systemContainer, minimalSamplingTimeOfWiring, isFirstSystemContainer);
			isFirstSystemContainer = false;
			// Pause, speed updates and stop reach only registered threads.
			this.registerThread(newSimulationThread);
			// Until initSpeedofThreads runs, this thread's SleepTime has 0 steps and 0 ms, so it
			// loops without stepping.
			newSimulationThread.start();
			if (systemContainer.getMonitor() instanceof SystemContainerMonitor) {
				this.simulationThread = newSimulationThread;
				// orderSimulationTime divides by this sampling time.
				this.simulationThread.getPauseManager().setSamplingTime(systemContainer.getSamplingTime());
			}
		}
		this.initSpeedofThreads();
	}

	private synchronized void registerThread(TimerThread newThread) {
		this.threads.add(newThread);
	}

	public void pauseOrResume() {
		this.pause = !this.pause;
		if (this.pause) {
			this.pause();
		}
		else {
			this.resume();
		}
	}

	/**
	 * All simulation threads are pausing, the other threads still running.
	 */
	public void pause(boolean pause) {
		if (pause) {
			this.pause();
		} 
		else {
			this.resume();
		}
	}	

	/**
	 * All simulation threads are pausing, the other threads still running.
	 */
	public synchronized void pause() {
		this.pause = true;
		// Only simulation threads pause, and resume unpauses all threads.
		for (TimerThread thread : this.threads) {
			if (thread instanceof SimulationThread) {
				thread.pause();
			}
		}
	}

	public synchronized void resume() {
		this.pause = false;
		// Must come before unpausing, because SleepTime.pause overwrote sleep and steps with 200
		// ms and 1.
		this.updateSpeedofThreads();
		for (TimerThread thread : this.threads) {
			thread.unpause();
		}
	}

	/**
	 * All simulation threads process the given number of simulation steps and then pause. 
	 */
	public void orderSimulationSteps(int numberOfSimulationSteps) {
		// Paused threads look for ordered steps every 200 ms, also at the slowest speed, so each
		// ordered step runs at once; no step slips through before the order.
		if (!this.pause) {
			this.pause();
		}
		this.orderSimulationStepsForAllSimulationThreads(numberOfSimulationSteps);
	}

	// go step by step
	private synchronized void orderSimulationStepsForAllSimulationThreads(int numberOfSimulationSteps) {
		for (TimerThread thread : this.threads) {
			if (thread instanceof SimulationThread) {
				thread.getPauseManager().orderSimulationSteps(numberOfSimulationSteps);
			}
		}
	}

	public void orderSimulationTime(double numberOfSimulationTime, PauseManagerListener pauseManagerListener) {
		this.resume();
		// Only the monitored simulation thread counts the ordered time. The other simulation
		// threads keep running after resume.
		this.simulationThread.getPauseManager().orderSimulationTime(numberOfSimulationTime, pauseManagerListener);
	}

	/**
	 * Stops all timer threads in the set of threads. Removing of the
	 * processes in the set is done in another thread sending an finalized notification.
	 */
	public synchronized void stop() {
		// Only requests the stop. Each thread removes itself through finalizedNotification once
		// its loop ends.
		for (TimerThread thread : this.threads) {
			thread.stop(this);
		}
	}

	/**
	 * Closes all registered resources and interrupts all timer threads.
	 */
	public synchronized void interruptAllThreadsCloseResources() {
		// Threads ending with an interrupt or socket-closed exception send no finalized
		// notification, so they stay in the set.
		this.closeAll();
		this.interruptAllThreads();
	}

	/**
	 * Interrupts all timer threads.
	 */
	private synchronized void interruptAllThreads() {
		// interrupt one thread after the other
		for (TimerThread thread : this.threads) {
			thread.interrupt();
		}
	}

	public void stop(MainWindow mainFrame) {
		// mainFrame can be null but then its finalization notification is not used
		this.mainWindow = mainFrame;
		this.stop();
	}

	protected synchronized void finalizedNotification(TimerThread thread) {
		this.threads.remove(thread);
		// MainWindow is notified once the last registered thread has ended.
		if (this.mainWindow != null && this.isFinalized()) {
			this.mainWindow.notifyThreadsFinalized();
		}
	}

	public boolean isFinalized() {
		if (this.threads.size() == 0) {
			return true;
		}
		return false;
	}

	/** 
	 * Get the simulation steps per second.
	 * @return the simulation steps per second
	 */
	public double getSpeed() {
		return this.speed.getValue();
	}
	
	private void initSpeedofThreads() {
		this.speed = new Speed();
		this.updateSpeedofThreads();
	}

	/** 
	 * Set the simulation steps per second.
	 * @param simulationSpeed the simulation steps per second
	 */
	public void setSpeed(double simulationSpeed) {
		// Before startWiring there is no speed yet; it then reads the new value from the
		// preferences.
		if (this.speed == null) return;
		this.speed.set(simulationSpeed);
		this.updateSpeedofThreads();
	}	
	
	public synchronized void updateSpeedofThreads() {
		for (TimerThread thread : this.threads) {
			if (thread instanceof SimulationThread) {
				// Only simulation threads follow the shared speed. Threads from createTimerThread
				// keep their own.
				thread.getSleepTime().updateSpeed(this.speed);
			}
		}
	}

	/**
	 * Doubles the simulation speed.
	 */
	public void speedUp() {
		// first resume, then change the speed
		this.resume();
		this.speed.speedUp();
		this.updateSpeedofThreads();
	}

	public void slowDown() {
		// At minimum speed, the first call pauses and each later call orders a single step.
		if (!this.speed.isMinSpeed()) { 
			this.resume();
			this.speed.slowDown();
			this.updateSpeedofThreads();
		} else {
			// is already the slowest speed:
			// if it is running, pause it; 
			if (!this.pause) {
				this.pause();
			} else {
				// if it is paused, order 1 step
				this.orderSimulationSteps(1);
			}
		}
	}

	public void resetSpeed()  {
		this.resume();
		this.speed.reset();
		this.updateSpeedofThreads();
	}

	public void diagnosex() {
		for (TimerThread thread : this.threads) {
			if (thread instanceof SimulationThread) {
				System.out.println(String.valueOf(InstanceId.getInstanceId(thread))
						+ InstanceId.getId(thread.getSleepTime()));
			}
		}
	}

	public String diagnose() {
		String ret = "" + this.threads.size() + " Threads running.";
		return ret;
	}

	public void registercloseable(Closeable closeable) {
		this.closeables.add(closeable);
	}

	private void closeAll() {
		for (Closeable closeable:this.closeables) {
			try {
				closeable.close();
			} catch (Exception e) {
				// A failing close does not stop the remaining resources from closing.
				e.printStackTrace();
			}
		}
	}

}
