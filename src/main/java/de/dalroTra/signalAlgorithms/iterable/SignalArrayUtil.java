/*
 * Provides static helpers on Signal and ComplexSignal arrays, delegating arithmetic to each
 * element's own methods. The ComplexSignal times overload rewrites the passed array's slots. The
 * other methods return new arrays, except when extendZerosAtEnd returns its input unchanged.
 */
package de.dalroTra.signalAlgorithms.iterable;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;

/**
 * Util class for Signal[] and ComplexSignal[]
 * 
 * 
 */
public class SignalArrayUtil {

	public static ComplexSignal[] reciprocal(ComplexSignal[] signal) {

		ComplexSignal[] reciprocal = new ComplexSignal[signal.length];
		for (int i = 0; i < signal.length; i++) {
			reciprocal[i] = signal[i].reciprocal();
		}

		return reciprocal;
	}

	/**
	 * Extends with zeros at the end to totalLength, no problem if totalLength <
	 * x.length
	 */
	public static Signal[] extendZerosAtEnd(Signal[] x, int totalLength) {

		// Here the caller gets the very same array back.
		if (x.length >= totalLength) {
			return x;
		}

		Signal[] y = new Signal[totalLength];
		copyInto(x, y);

		for (int i = x.length; i < y.length; i++) {
			// Zeros are created from x[0], so padding an empty array throws
			// ArrayIndexOutOfBoundsException.
			y[i] = x[0].create(0.0);
		}
		return y;
	}

	/**
	 * Copies x into y.
	 */
	private static void copyInto(Signal[] x, Signal[] y) {

		for (int i = 0; i < x.length; i++) {
			y[i] = x[i];
		}
	}

	/**
	 * @return the absolute values of the complex signals
	 */
	public static double[] abs(ComplexSignal[] vector) {

		double[] signal = new double[vector.length];
		for (int i = 0; i < vector.length; i++) {
			signal[i] = vector[i].abs();
		}
		return signal;
	}

	public static ComplexSignal[] times(ComplexSignal[] vector, double factor) {

		// The results are stored back into the caller's array, which is also returned.
		for (int i = 0; i < vector.length; i++) {
			vector[i] = vector[i].times(factor);
		}

		return vector;
	}

	public static Signal[] times(Signal[] vector, double factor) {

		Signal[] result = new Signal[vector.length];

		for (int i = 0; i < vector.length; i++) {
			result[i] = vector[i].times(factor);
		}

		return result;
	}

	public static Signal[] add(Signal[] signal1, Signal[] signal2) {

		// The length follows signal1, so signal2 must be at least as long.
		Signal[] result = new Signal[signal1.length];

		for (int i = 0; i < signal1.length; i++) {
			result[i] = signal1[i].plus(signal2[i]);
		}

		return result;
	}

	public static double max(Signal[] signals) {

		double max = 0.0;
		for (Signal signal : signals) {
			if (signal.abs() > max) {
				max = signal.abs();
			}
		}

		return max;
	}

	public static double getPower(Signal[] signals) {

		double power = 0;
		for (Signal signal : signals) {
			power += signal.power();
		}

		// Mean of the element powers; an empty array gives NaN.
		return power / signals.length;
	}
}
