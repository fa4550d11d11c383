/*
 * Collects numeric helpers: tolerant comparisons of doubles, decibel conversions, channel capacity
 * in bits and powers of two.
 */
package de.dalroTra.core.util;

public class Math2 {
	private Math2() { } 
	
	public static boolean isInteger(double a) {
		if (Math.abs(a) < 1e-100)
			return true;
		return equals(a, Math.round(a));
	}

	public static boolean isEven(int i) {
		if (i % 2 == 0)
			return true;
		return false;
	}

	/**
	 * Magnitudes both below 1e-100 count as equal; otherwise the difference relative to a must be
	 * under 1e-10, so when a is zero and b is not the test fails.
	 */
	public static boolean equals(double a, double b) {
		
		if (Math.abs(a) < 1e-100 && Math.abs(b) < 1e-100)
			return true;
		
		if (Math.abs(a - b) / Math.abs(a) < 1e-10)
			return true;
		
		return false;
	}

	public static boolean isZero(double a) {
		return !significantDifference(a, 0);
	}

	/**
	 * Reports a difference when the ratio leaves 0.5 to 2; with b zero and a not tiny the ratio is
	 * infinite, so isZero holds only for magnitudes under 1e-100.
	 */
	public static boolean significantDifference(double a, double b) {
		if (Math.abs(a) < 1e-100 && Math.abs(b) < 1e-100)
			return false;

		double quotient = Math.abs(a / b);
		if ((quotient > 2) || (quotient < 0.5))
			return true;
		return false;
	}
	
	public static boolean greaterThanOrEqual(double a, double b) {
		if (equals(a, b))
			return true;
		
		if (a > b)
			return true;
		return false;
	}

	public static boolean isSet(double a) {
		return !equals(a, 0);
	}

	public static boolean lowerThanOrEqual(double a, double b) {
		if (equals(a, b))
			return true;
		
		if (a < b) 
			return true;
		return false;
	}

	public synchronized static double[] getProduct(double[] factor1, double[] faktor2) {
		double[] product = new double[factor1.length];
		for (int n = 0; n < factor1.length; n++) {
			product[n] = factor1[n] * faktor2[n];			
		}
		return product;
	}

	public static double getPowerDb(double power) {
		return 10 * Math.log10(power);
	}

	public static double getAmplitudeDb(double amplitude) {
		return 20 * Math.log10(amplitude);
	}

	public static double getPower(double dB) {
		return Math.pow(10, dB/10);
	}

	public static double getAmplitude(double dB) {
		return Math.pow(10, dB/20);
	}

	public static double getChannelCapacity(double snr) {
		// log1p(snr)/ln 2 is log2(1 + snr): snr 3 gives 2.
		return Math.log1p(snr) / Math.log(2);
	}

	public static double getChannelCapacitySignalPowerOne(double noisePower) {
		return getChannelCapacity(1/noisePower);
	}

	/**
	 * Doubles exponent times, so an exponent of 0 or below gives 1.
	 */
	public static int powBaseTwo(int exponent) {
		int result = 1;
		for (int i = 0; i < exponent; i++)
			result = result * 2;
		return result;
	}
	
}
