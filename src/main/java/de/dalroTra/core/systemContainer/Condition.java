/*
 * A mutable boolean flag that fulfill sets, reset clears and setFulfilled sets to either value.
 */
package de.dalroTra.core.systemContainer;

public class Condition  {

	boolean fulfilled;
	

	public Condition (boolean fulfilled) {
		this.fulfilled = fulfilled;
	}
	
	
	public boolean isFulfilled() {
		return fulfilled;
	}
	
	
	public void fulfill() {
		fulfilled = true;
	}


	public void reset() {
		fulfilled = false;
	}


	public void setFulfilled(boolean fulfilled) {
		this.fulfilled = fulfilled;
	}


}
