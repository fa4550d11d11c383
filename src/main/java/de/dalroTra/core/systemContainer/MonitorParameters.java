/*
 * Read-only double parameters for simulation monitoring: the step count, elapsed simulation time
 * in seconds, the overall simulation-to-real-time ratio and the current speed. They are keyed by
 * their display names, each starts at 0.0, and they are created only when the map is empty.
 */
package de.dalroTra.core.systemContainer;

import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.measure.Parameters;

public class MonitorParameters extends Parameters {
	private static final long serialVersionUID = -5816178307296460627L;

	protected static final String STEPS = "Simulation Steps";

	protected static final String SIMULATION_TIME = "Elapsed Simulation Time";

	protected static final String SIMULATION2REAL_TIME = 
			"Simulation to Real Time Ratio";
	
	protected static final String CURRENT_SIMULATION2REAL_TIME = "Speed";


	/**
	 * The size check stops repeated calls from recreating the four parameters; any existing entry
	 * blocks creation.
	 */
	protected void lasyCreateParameters() {
		if (size()==0) createParameters();
	}

	
	private void createParameters() {
		createParameter (STEPS, "");
		createParameter (SIMULATION_TIME, "s");
		createParameter (SIMULATION2REAL_TIME, "");
		createParameter (CURRENT_SIMULATION2REAL_TIME, "");
	}	
	
	
	private void createParameter(String name, String baseUnit) {
		DoubleParameter parameter;
		parameter = new DoubleParameter(name, baseUnit, 0.0);
		parameter.detailLevel(ParameterDetailLevel.READ_ONLY);
		put(name, parameter);				
	}

	

}
