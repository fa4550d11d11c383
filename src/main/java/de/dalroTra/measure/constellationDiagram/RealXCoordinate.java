/*
 * Holds the real part of a complex sample as an x value and converts it to a pixel position.
 * `getXPixel` delegates that conversion to the display window. `getXPixelx` computes it directly
 * from the parameters' x minimum and x span. There is no following coordinate, so `getNextX`
 * returns the same object.
 */
package de.dalroTra.measure.constellationDiagram;

import de.dalroTra.measure.scope.parts.XcoordinateI;
import de.dalroTra.measure.xyMeter.plot.XYMeterWindow;

public class RealXCoordinate implements XcoordinateI {
	private double real;

	private ConstellationDiagramParameters parameters;

	private XYMeterWindow dispWin;

	public RealXCoordinate(double real, ConstellationDiagramParameters pp,
			XYMeterWindow dispWin) {
		this.real = real;
		this.parameters = pp;
		this.dispWin = dispWin;
	}

	@Override
	public float getXPixel() {

		return dispWin.getXCoordinate(real, parameters);
	}

	public float getXPixelx() {
		// Example: with xMin -4, 8 divisions, 1 per division, real 2 and a 400-pixel width, (2 +
		// 4) / 8 * 400 = 300.
		float shiftedFrequ = ((float) real) - (float)parameters.getXMinValue();
		float normxPixel = shiftedFrequ
				/ (float) (parameters.getXDivisions().getValue() * parameters
						.getAmplPerDiv().value());
		return normxPixel * dispWin.getXSize();
	}

	@Override
	public double getX() {
		return real;
	}

	@Override
	public XcoordinateI getNextX() {
		// A constellation point has no successor, so the same coordinate is returned.
		return this;
	}
}
