package de.dalroTra.measure.scope.parts;

public interface XcoordinateI {

	/**
	 * 
	 * @return User interface (input: pixel) coordinate.
	 */
	float getXPixel();

	/**
	 * 
	 * @return Internal value coordinate (output: Signal value x).
	 */
	double getX();

	/**
	 * Returns the coordinate that is one frame further on.
	 */
	XcoordinateI getNextX();

}
