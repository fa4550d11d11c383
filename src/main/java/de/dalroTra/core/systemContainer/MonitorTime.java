/*
 * A wall-clock timer, started at construction, that reports seconds since the start and seconds
 * since the previous delta call.
 */
package de.dalroTra.core.systemContainer;

import java.util.Date;

public class MonitorTime {

	private long startTime;
	private long lastMonitorStatusTime;


	
	public MonitorTime() {
		setStartTime();
	}

	
	private void setStartTime(){
		startTime = new Date().getTime();
		lastMonitorStatusTime = startTime;
	}

	
	public double getRealTime() {
		long now = new Date().getTime();
		return (0.001*(now - startTime));  // [sec]
	}

	
	/**
	 * Moves the mark to now, so the first call measures from construction; calls 1500 ms apart
	 * give 1.5.
	 */
	public double getDeltaRealTimeSinceLastCall(){
		long now = new Date().getTime();
		double result = (0.001*(now - lastMonitorStatusTime));

		lastMonitorStatusTime = now;
		
		return result;
	}
}
