/*
 * Wraps one amplitude value as an x-coordinate of the density plot. getXPixel leaves the pixel
 * mapping to the window, and getNextX steps one amplitude resolution to the right.
 */
package de.dalroTra.measure.probabilitydensity.properties;

import de.dalroTra.measure.probabilitydensity.ProbabilityDensityParameters;
import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

 public class AmplitudeXCoordinate implements XcoordinateI {

	 private double amplitude;

	 private ProbabilityDensityParameters pdp;

	 private XYMeterWindow dispWin;

	
	 public AmplitudeXCoordinate( double a, ProbabilityDensityParameters pdp, XYMeterWindow dispWin) {
		 amplitude=a;
		 this.pdp=pdp;
		 this.dispWin=dispWin;
	 }

	 @Override
	 public float getXPixel() {   		
		 float x=dispWin.getXCoordinate(amplitude, pdp);
		 return x;	
	 }


	 @Override
	 public double getX() {   		  		
		 return  amplitude; 
	 }

	 @Override
	 public XcoordinateI getNextX() {   			
		 // A new object is built on each step, reading the resolution from the parameters at that
		 // moment.
		 AmplitudeXCoordinate x=   new AmplitudeXCoordinate(amplitude + pdp.getResolutionAmpl().value(), pdp, dispWin);
		 return x;
	 }



	/**
	 * Maps to pixels by its own linear scale: the offset from the axis minimum over the axis
	 * width, times the window width. For example, amplitude 0 on a -5..5 axis of 10 divisions at 1
	 * V in 600 pixels gives 0.5*600 = 300.
	 */
	public float getXPixelx() {

		 float shiftedAmpl=(float)amplitude-(float)pdp.getXMinValue();

		 float normalPixel =shiftedAmpl/(float)(pdp.getXDivisions().getValue() * pdp.getAmplPerDivValue());

		 return  normalPixel *dispWin.getXSize();

	 }
	 

}
