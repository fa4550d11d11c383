/*
 * Wraps a start system as a component with no inputs or outputs, stepped either as a system or as
 * a thread step listener. Both paths run simulationStep, which starts a step of the start system
 * and then counts it in the monitor. The monitor defaults to a base monitor that does nothing
 * until setMonitor replaces it. The sampling time is read from the start system.
 */
package de.dalroTra.core.systemContainer;

import de.dalroTra.core.abstractSystem.StartableSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.thread.ThreadStepListener;
import de.dalroTra.core.wiring.WiringAdministrator;

/**
 *
 * SystemContainer treats all systems below its start system as one component. 
 * 
 * From the outside, this differs from component implementations in
 * that there are no inputs and no outputs.
 *
 */
public class SystemContainer extends SystemImpl implements ThreadStepListener {

	private WiringAdministrator wiring;
	protected StartableSystem startSystem;

	private SystemContainerBaseMonitor monitor;
	

	public SystemContainer(String name, WiringAdministrator wiring,
			StartableSystem startsys) {
		setNinNout(0, 0);
		name(name);
		this.wiring = wiring;
		startSystem = startsys;
		monitor = new SystemContainerBaseMonitor();
	}

	
	@Override
	public void resetSimulation() {}


	/**
	 * Compares using equals on the stored start system.
	 */
	public boolean hasStartableSystem(StartableSystem startSystem) {
		return this.startSystem.equals(startSystem);
	}


	@Override
	public void step(Signal sig) {
		simulationStep();
	}


	@Override
	public void threadStep() {
		simulationStep();
	}

	
	public void simulationStep() {
		startSystem.startStep();

		monitor.startStep();
	}

	
	/**
	 * Casts to SystemImpl, so the start system must be one; it is handed this container.
	 */
	public void startinitSystemContainer() {
		((SystemImpl) startSystem).initSystemContainer(this);
	}

	
	/**
	 * Passes the request on to the wiring administrator given at construction.
	 */
	public void newSystemContainer(StartableSystem startSystem) {
		wiring.newSystemContainer(startSystem);
	}


	public SystemContainerBaseMonitor getMonitor() {
		return monitor;
	}


	public void setMonitor(SystemContainerBaseMonitor monitor) {
		this.monitor = monitor;
	}


	public StartableSystem getStartSystem() {
		return startSystem;
	}


	@Override
	public double getSamplingTime() {
		return getStartSystem().getSamplingTime();
	}

	
	@Override
	public String toString() {
		return getName() + ": " + ((SystemImpl)startSystem).getName() ;
	}

	

}
