/*
 * Tracks a horizontal scope position in pixels and converts it to a signal x value through the
 * ratio deltaX per deltaXPixel. Callers set both step sizes and the frame, then move the position
 * with reset, increment, scale or a trigger delay, and compare it to the buffer end with isFull.
 */
package de.dalroTra.measure.scope.parts;

import de.dalroTra.core.signal.SignalTriggerPoint;

/**
 * User interface (input: pixel) coordinate.
 */
public class Xcoordinate implements XcoordinateI {
	private float xPixel;
	private float deltaXPixel;
	private double deltaX;
	private int frame;
	
	public float getXPixel() {
		return xPixel;
	}
	
	public double getX() {
		// Example: xPixel 30, deltaXPixel 10 and deltaX 0.001 give 30 * 0.001 / 10 = 0.003.
		return xPixel * deltaX/deltaXPixel;
	}
	
	public Xcoordinate getNextX() {
		Xcoordinate result = new Xcoordinate();
		
		result.xPixel = xPixel+deltaXPixel*frame;
		result.deltaXPixel = this.deltaXPixel;
		result.deltaX = this.deltaX;
		
		return result;
	}

	public void reset() {
		xPixel=0f;
	}
	
	public void setTriggerRelativeDelay(SignalTriggerPoint signalTriggerPoint) {
		// A null trigger point counts as delay 0, so the position starts at pixel 0.
		double relativeDelay= signalTriggerPoint==null ? 0 : signalTriggerPoint.relativeDelay;
		xPixel = (float) relativeDelay * deltaXPixel;
	}

	public void increment() {
		xPixel += deltaXPixel;
	}

	public void scale(double i) {
		xPixel*=(float)i;
		
	}

	
	/**
	 * Is coordinate is outside the buffer.
	 * @param maxX
	 * @return   xPixel > maxX
	 */
	public boolean isFull(double maxX){
		if (xPixel > maxX) {
			return true;
		} else {
			return false;
		}
	}

	public float getDeltaXPixel() {
		return deltaXPixel;
	}

	public void setDeltaXPixel(float f) {
		this.deltaXPixel = f;
	}

	public void setDeltaX(double d) {
		this.deltaX = d;
	}

	public void setFrame(int frame) {
		// Stored one higher, so frame 0 makes getNextX move one pixel step.
		this.frame = frame+1;
		
	}

	public void setXPixel(float xPixel) {
		this.xPixel=xPixel;
	}
	
}
