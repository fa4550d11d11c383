/*
 * Counts simulation steps and, when parameters are requested, turns the count into elapsed
 * simulation time, the overall speed ratio and the speed since the last request. Each
 * getParameters call resets the since-last-call baselines for both the step count and real time.
 */
package de.dalroTra.core.systemContainer;

public class SystemContainerMonitor extends SystemContainerBaseMonitor {

	private double steps;
	private double stepsLastStatus;
	private double ta;
	
	private MonitorParameters monitorParameters;
	private MonitorTime monitorTime;

	
	public SystemContainerMonitor(double ta) {
		this.ta = ta;
		monitorParameters = new MonitorParameters();
		monitorTime = new MonitorTime();
	}

	
	@Override
	protected void startStep() {
		monitorStep();
	}

	
	private void monitorStep() {
		steps++;
	}

	
	@Override
	public MonitorParameters getParameters() {
		monitorParameters.lasyCreateParameters();
		updateMonitorParameters();
		return monitorParameters;
	}

	
	private void updateMonitorParameters() {
		monitorParameters.updateParameter(MonitorParameters.STEPS, steps);					
		monitorParameters.updateParameter(MonitorParameters.SIMULATION_TIME, getSimulationTime());	
		monitorParameters.updateParameter(MonitorParameters.SIMULATION2REAL_TIME, 
				getSimulation2RealTime());			
		monitorParameters.updateParameter(MonitorParameters.CURRENT_SIMULATION2REAL_TIME, 
				getCurrentSimulation2RealTime()); 
	}

	
	/**
	 * Simulation time is steps times sampling time, so 200 steps at 0.01 s give 2 s.
	 */
	private double getSimulationTime() {
		return steps * ta;
	}

	public double getTa() {
		return ta;
	}

	
	private double getDeltaSimulationTimeSinceLastCall() {
		double deltaStepsSinceLastCall = (steps-stepsLastStatus);
		stepsLastStatus = steps;
		return deltaStepsSinceLastCall * ta;
	}

	
	private double getSimulation2RealTime(){
		return getSimulationTime()/monitorTime.getRealTime();
	}
	

	/**
	 * Both deltas reset their baselines, so this ratio covers only the span since the previous
	 * request; two requests within the same millisecond divide by zero and give Infinity or NaN.
	 */
	private double getCurrentSimulation2RealTime(){		
		return getDeltaSimulationTimeSinceLastCall() /
				monitorTime.getDeltaRealTimeSinceLastCall();
	}

	
}
