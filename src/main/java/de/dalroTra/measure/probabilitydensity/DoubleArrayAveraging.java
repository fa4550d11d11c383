/*
 * Keeps a running element-wise mean of equal-length double arrays. setArray starts a new mean at
 * weight 1 and holds the given array itself, so later additions overwrite its contents in place.
 */
package de.dalroTra.measure.probabilitydensity;

public class DoubleArrayAveraging {

	private double[] signals;
	private int weight;

	public void setArray(double[] signals) {
		this.signals = signals;
		weight=1;
	}


	public void addArray(double[] signals) {
		if (this.signals!=null && this.signals.length==signals.length)
			addArray2(signals);
		else
			setArray(signals);
	}

	private void addArray2(double[] signals) {
		for(int i=0;i<signals.length;i++) {
			// Incremental mean, e.g. held 2 at weight 1 plus a new 4 gives (2*1+4)/2 = 3.
			this.signals[i]=(this.signals[i]*weight+signals[i])/(weight+1);
		}
		weight++;
	}

	public double[] getArray() {
		return signals;
	}


	public void reset() {
		this.signals=null;
	}
}
