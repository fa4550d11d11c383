/*
 * Draws a density array as a beam in an XY meter window, one point per resolution step from the
 * x-axis minimum to its maximum. plotDensity holds locks on the plotter, the parameters and the
 * window, in that order, while it clears and refills the window's beams.
 */
package de.dalroTra.measure.probabilitydensity;

import de.dalroTra.measure.probabilitydensity.properties.AmplitudeXCoordinate;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class ProbabilityDensityPlotter {

	public ProbabilityDensityParameters pdp;

	private XYMeterWindow dispWin;

	protected ProbabilityDensityPlotter(ProbabilityDensityParameters pdp, XYMeterWindow	 dispWin) {
		this.pdp=pdp;
		this.dispWin=dispWin;
	}

	public synchronized void plotDensity(double[] d, double resolution) {
		synchronized (pdp) {
			synchronized (dispWin) {

				dispWin.beams.reset(); 								   // actual Beam
				double indexMin= pdp.getXMinValue();
				double indexMax= pdp.getXMinValue()+
						pdp.getXDivisions().getValue()*
						pdp.getAmplPerDivValue();   // xValue

				double range=round(indexMax-indexMin, resolution);

				// Rounding after each step keeps a on multiples of the resolution; a reaches range
				// inclusively, giving 2001 points for range 10 at 0.005.
				for (double a=0;a<=range;a=round(a+(resolution),resolution)) {

					AmplitudeXCoordinate x= new AmplitudeXCoordinate(round(indexMin+a,resolution),  pdp, dispWin); 
					try {
						// The bin index comes from the offset, e.g. a = 0.01 at 0.005 gives index
						// 2. If the array has fewer bins than the axis needs, the missing points
						// are skipped and a console message is printed.
						int tmp=(int) Math.round(a/resolution);
						dispWin.beams.addPoint(x, d[tmp]);
					} catch (ArrayIndexOutOfBoundsException e) {
						System.out.println("Plotter out of window: " +  e.getMessage());
					}
				}
			}
		}
	}

	public void setBusy(boolean busy) {
		dispWin.setBusy(busy);
	}

	private static  double round(double value , double resolution) {
		double tmp= (Math.round(value*(1/resolution))/(1/(resolution)));
		return tmp;
	}

	public void keepBeam() {
		dispWin.keepBeam();
	}
}
