package de.dalroTra.core.thread;

/**
 * Sleep times for the timer threads.
 */

public class SleepTime implements Cloneable {
	private long sleeptimeMillis;
	private int steps;
	private boolean pause;

	/**
	 * Slow motion factor applied to sleep time and steps.
	 */
	double slowMotion;
	boolean isFirstSystemContainer;

	public SleepTime() {
		this.pause = false;
		this.slowMotion = 1;
		this.isFirstSystemContainer = false;
	}

	public SleepTime(double simulationSpeed) {
		this();
		Speed speed = new Speed();
		speed.set(simulationSpeed);
		this.updateSpeed(speed);
	}

	/**
	 * Maps steps per second to a sleep per loop round and steps per round. For example, 200
	 * steps/s gives 1000/200 = 5 ms and 1 step. 500000 gives 1 ms and 500 steps. 5000000 gives 0
	 * ms and 50 steps.
	 */
	public void updateSpeed(Speed speed) {
		if (speed.isMinSpeed()) {
			// The cap at the end of this method lowers this to 2000 ms per step.
			this.sleeptimeMillis = 10000;
			this.steps = 1;
		}
		
		else if (speed.getValue() <= 1000) {
			/*
			 * speed up to 1000 steps per sec:
			 */
			this.sleeptimeMillis = Math.round(1000/speed.getValue());
			if (this.isFirstSystemContainer) {
				// slow down the first system container
				this.sleeptimeMillis = (long) (this.sleeptimeMillis * (5 * this.slowMotion));
			}
			
			this.steps = 1;
		}
		
		else if (speed.getValue() <= 10000) {
			/*
			 * speed from 1000 steps per sec to 10000 steps per sec:
			 */
			this.sleeptimeMillis = Math.round(1000/speed.getValue());
			this.steps = 1;
		}
		
		else if (speed.getValue() <= 1000000) {
			/*
			 * speed from 10000 steps per sec to 1000000 steps per sec:
			 */
			this.sleeptimeMillis = 1;
			this.steps = (int) (speed.getValue()/1000);
		}
		else if (speed.getValue() < 99000000) {
			/*
			 * speed from 1000000 steps per sec to 99000000 steps per sec per thread:
			 */
			this.sleeptimeMillis = 0;
			this.steps = (int) (speed.getValue()/100000);
		}
		else {
			this.sleeptimeMillis = 0;
			this.steps = 1000;
			// For example, a factor of 4 gives 2500 steps per round with no sleep.
			this.steps = (int) Math.round(10000 / this.slowMotion);
			
		}
		// limit the sleep time
		this.sleeptimeMillis = Math.min(this.sleeptimeMillis, 2000);
	}

	public void updateSpeednew(Speed speed) {
		if (speed.isMinSpeed()) {
			this.sleeptimeMillis = (int) Math.round(1000*this.slowMotion/speed.getValue());
			this.steps = 1;
			return;
		}
		
		if (speed.getValue() <= 10000) {
			/*
			 * speed up to 10000 steps per sec:
			 */
			this.sleeptimeMillis = Math.round(1000/speed.getValue());
			this.sleeptimeMillis = (int) Math.round(1000*this.slowMotion/speed.getValue());
			this.sleeptimeMillis = Math.min(this.sleeptimeMillis, 1000);
			System.out.println("sleeptimeMillis "+this.sleeptimeMillis);
			
			this.steps = 1;
		}
		
		
		else if (speed.getValue() <= 1000000) {
			/*
			 * speed from 10000 steps per sec to 1000000 steps per sec:
			 */
			this.sleeptimeMillis = 1;
			this.steps = (int) Math.max(1, speed.getValue() / (5000 * this.slowMotion));
			System.out.println("steps "+this.steps);
		}
		else if (speed.getValue() < 99000000) {
			/*
			 * speed from 1000000 steps per sec to 99000000 steps per sec per thread:
			 */
			this.sleeptimeMillis = 0;
			this.steps = (int) (speed.getValue()/100000);
		}
		else {
			this.sleeptimeMillis = 0;
			this.steps = (int) Math.round(10000 / this.slowMotion);
			
		}
	}

	
	
	protected int getSteps() {
		return this.steps;
	}

	protected long getSleepTimeMillis() {
		return this.sleeptimeMillis;
	}

	/**
	 * A paused thread still loops, checking its pause manager once every 200 ms. Repeated calls
	 * keep the values from the first one.
	 */
	public void pause() {
		if (this.pause) return;

		this.slowDownAndSaveProcessingPower();
		this.pause = true;
	}

	private void slowDownAndSaveProcessingPower() {
		this.sleeptimeMillis = 200;
		this.steps = 1;
	}

	/**
	 * Only clears the flag. The manager's resume recomputes sleep and steps through updateSpeed
	 * before calling this.
	 */
	public void resume() {
		if (!this.pause) return;

		this.pause = false;
	}
	
	public String toString() {
		return ("sleeptimeMillis "+this.sleeptimeMillis+", stepsPerMillis "+this.steps);
	}
	
	/**
	 * All fields are primitives, so the copy shares no state with the original.
	 */
	public SleepTime clone() {
		try {
			return (SleepTime) super.clone();
		} catch (CloneNotSupportedException e) {
		}
		throw new AssertionError(); // can not happen
	}

	public void setSleeptimeFactor(double slowMotion) {
		this.slowMotion = slowMotion;
	}

	public void setIsFirstSystemContainer(boolean isFirstSystemContainer) {
		this.isFirstSystemContainer = isFirstSystemContainer;
	}

}
