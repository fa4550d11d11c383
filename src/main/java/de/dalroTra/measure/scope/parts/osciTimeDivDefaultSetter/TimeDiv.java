/*
 * Stores a time/div and a set flag; values below 1e-50 throw NullPointerException on set and get,
 * and a rejected set leaves the flag false.
 */
package de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter;

class TimeDiv {
	private double timeDiv;
	private boolean isSet;

	public double getTimeDiv() {
		check();
		return timeDiv;
	}
	
	boolean isSet(){
		return isSet;
	}

	void setTimeDiv(double timeDiv) {
		this.timeDiv = timeDiv;
		
		check();
		
		isSet = true;
	}

	private void check() {
		if (timeDiv < 1e-50) {
			throw new NullPointerException();
		}
	}
	

}
