/*
 * Wraps a fixed time and tells whether a given simulation time has reached it, with a tolerance
 * that treats nearly equal times as reached.
 */
package de.dalroTra.core.time;

import de.dalroTra.core.util.Math2;

public class PointInSimulationTime {
	
	private final double pointInSimulationTime;
	
	public PointInSimulationTime (double pointInSimulationTime) {
		
		this.pointInSimulationTime = pointInSimulationTime;
	}

	public boolean isEffective(double simulationTime) {
		return Math2.greaterThanOrEqual(simulationTime, pointInSimulationTime);
	}
	
	@Override
	public String toString() {
		return getClass().getSimpleName() + ": " + pointInSimulationTime;
	}
	
}
