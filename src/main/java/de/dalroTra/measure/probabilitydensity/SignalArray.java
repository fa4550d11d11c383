/*
 * A fixed-size buffer filled one value at a time; isFull turns true once the fill position equals
 * the length.
 */
package de.dalroTra.measure.probabilitydensity;

public class SignalArray {

	protected double signals[];

	private int t;


	public SignalArray(int size) {
		reset(size);
	}

	void reset() {
		t=0;
	}

	void reset(int size) {
		t=0;
		signals=new double[size];
	}

	void addSignal(double signal) {
		try {
			// Writing past the end rewinds the position to 0 and drops that value instead of
			// throwing.
			signals[t++]=signal;  
		} catch (ArrayIndexOutOfBoundsException e) {
			reset();
		}			
	}


	boolean isFull() {
		if(t==signals.length)		
			return true;	
		else return false;
	} 


	public double[] getArray() {
		return signals;
	}


}
