/*
 * Stores x-to-y points in insertion order and returns y for an x either by exact match or by
 * linear interpolation between the neighbouring points found while scanning.
 */
package de.dalroTra.core.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * returns a linear interpolated y depending on x
 */
public class LinearInterpolator {
	
	private Map<Double, Double> x2y = new LinkedHashMap<Double, Double>();
	
	public boolean add(double x, double y) {
		if (isAscending(x)) {
			x2y.put(x, y);
			return true;
		}
		return false;
	}

	private boolean isAscending(double x) {
		return true;
	}

	public double getY(double x) {
		Double x1 = null;
		Double x2 = 0d;
		
		for (Double xi : x2y.keySet()) {
			if (Math2.equals(x, xi)) {
				return x2y.get(xi);
			}
			x2 = xi;
			
			// x1 is null on the first point, so interpolation can only start from the second key
			// onward.
			if (between(x1, x2, x))
				return interpolateD(x1, x2, x);
			
			x1 = xi;
		}
		
		// Reached when no key equals x and no pair of consecutive keys brackets it.
		throw new NoInterpolationPointsAvailableException();
	}
	
	private boolean between(Double x1, Double x2, Double x) {
		if (x1 == null || x2 == null || x == null)
			return false;
		// The signs of the two comparisons cancel exactly when x lies strictly between x1 and x2,
		// in either order: x1 1, x2 3, x 2 gives -1 + 1.
		return Math2.isZero(Math.signum(x1.compareTo(x)) + Math.signum(x2.compareTo(x)));
	}

	public double getYold(double x) {
		double x1 = 0;
		double x2 = 0;
		
		for (double xi : x2y.keySet()) {
			if (Math2.equals(x, xi)) {
				return x2y.get(xi);
			}
			if (xi > x) {
				x2 = xi;
				break;
			}
			
			x1 = xi;
		}
		
		return interpolate(x1, x2, x);
	}
	
	private double interpolateD(Double x1, Double x2, Double x) {
		return interpolate(x1, x2, x);
	}

	private double interpolate(double x1, double x2, double x) {
		double y1 = x2y.get(x1);
		double y2 = x2y.get(x2);
		
		double y = y1 + (x - x1) * (y2 - y1) / (x2 - x1);
		return y;
	}

	@Override
	public String toString() {
		return x2y.toString();
	}

	public void printX() {
		for(double x : x2y.keySet())
			System.out.println(x);
	}

	public void printY() {
		for(double y : x2y.values())
			System.out.println(y);
	}

	private class NoInterpolationPointsAvailableException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
