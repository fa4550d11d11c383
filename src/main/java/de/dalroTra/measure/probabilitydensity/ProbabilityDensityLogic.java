/*
 * Turns a block of samples into a probability density histogram over the x-axis set in the shared
 * parameters. Each sample is rounded to the amplitude resolution and counted into a bin. The
 * counts are then scaled so that the bin values times the resolution sum to the fraction of
 * samples that fall inside the axis.
 */
package de.dalroTra.measure.probabilitydensity;

public class ProbabilityDensityLogic {



ProbabilityDensityParameters pdp;


	public ProbabilityDensityLogic(ProbabilityDensityParameters pdp) {
		this.pdp=pdp;
	}


	protected synchronized double[] getDensity(double[] signal) {

		double indexMin= pdp.getXMinValue();
		// The axis maximum is the minimum plus divisions times amplitude per division.
		double indexMax= pdp.getXMinValue()+
				pdp.getXDivisions().getValue()*
				pdp.getAmplPerDivValue();   // xValue

		// This is the full width of the x-axis, e.g. 5-(-5) = 10.
		double range=indexMax-indexMin;

        double resolution = pdp.getResolutionAmpl().value();
        double tmp[]=new double[signal.length];

		for (int j=0;j<signal.length;j++) {
			tmp[j]=round(signal[j],resolution);
		}


		// There is one bin per resolution step, including both ends, e.g. range 10 at resolution
		// 0.005 gives 2001 bins.
		double density[]=new double[(int)Math.round(range*(1/resolution)+1)];
		for (int i=0;i<tmp.length;i++) {
			// Subtracting the axis minimum maps it to bin 0, e.g. -5 gives -1000+1000 = 0.
			double place=Math.round((tmp[i]/(resolution)-indexMin/resolution));
			int position=(int)place;
			// Samples outside the axis are dropped, but they still count in the divisor passed to
			// normalize.
			if (position<density.length && position>=0){    
				density[position]++;
				}

		}


		return normalize(density,resolution,signal.length);
	}

	private static  double round(double value , double resolution) {
		// Snaps to the nearest multiple of resolution, e.g. 0.0123 at 0.005 gives round(2.46) = 2,
		// then 2*0.005 = 0.01.
		double tmp= (Math.round(value*(1/resolution))/(1/(resolution)));
		return tmp;
	}

	private synchronized double[] normalize(double[] density, double resolution, int numberValues) {
		for (int i=0;i<density.length;i++) {
			// e.g. 50 of 10000 samples in one bin at resolution 0.005 gives 50/10000/0.005 = 1.0.
			density[i]=  (density[i]/numberValues)/resolution; 
		}
		return density;   
	}

	protected double getSignalsCounter() {
		return pdp.getSampleSizeProperty().value();
	}

}
