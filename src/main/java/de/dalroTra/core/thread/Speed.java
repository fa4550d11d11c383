/*
 * Holds the simulation speed in steps per second, starting from the preferences value. It doubles
 * or halves that speed within fixed bounds.
 */
package de.dalroTra.core.thread;

import de.dalroTra.core.config.userInitiated.compare.PreferencesSetupParameters;

public class Speed {

	private double speed; // steps per second
	private double initialSpeed; 
	
	public final double MAX_SPEED = 100000000;
	public final double MIN_SPEED = 0.5;

	/**
	 * Initialize speed by preferences settings.
	 */
	public Speed() {
		this.speed = PreferencesSetupParameters.INSTANCE.getSimulationSpeed();
		this.initialSpeed = this.speed;
	}

	public void set(double simulationSpeed) {
		this.speed = simulationSpeed;
	}

	public double getValue() {
		return this.speed;
	}

	public void speedUp() {
		// Below MIN_SPEED it jumps to 1 rather than doubling, e.g. 0.25 becomes 1. At MAX_SPEED or
		// above, the speed stays unchanged.
		if (this.speed < MIN_SPEED) {
			this.set(1);
		} else if (this.speed < MAX_SPEED) {
			this.set(this.speed * 2);
		}
	}

	public void slowDown() {
		// Halving starts from any speed above MIN_SPEED, so 0.75 can drop to 0.375.
		if (this.speed > MIN_SPEED) {
			this.set(this.speed / 2);
		} 
	}

	public boolean isMaxSpeed() {
		if (this.speed >= MAX_SPEED) return true;
		return false;
	}
	
	public boolean isMinSpeed() {
		if (this.speed <= MIN_SPEED) return true;
		return false;
	}

	public void reset() {
		this.speed = this.initialSpeed;
	}

}
