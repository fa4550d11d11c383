/*
 * Provides static helpers on double arrays. times, pow and the three normalizers change the passed
 * array in place. The normalizers measure the array with sum, power or energy and then rescale it
 * through times. smooth builds on convolve, which uses mirrow to reverse the kernel.
 */
package de.dalroTra.signalAlgorithms.iterable;

/**
 * DoubleVector means here an array of double values.
 * 
 * 
 */
public class DoubleArrayUtil {

	// multiplies in place
	public static double[] times(double[] vector, double factor) {

		for (int i = 0; i < vector.length; i++) {
			vector[i] *= factor;
		}

		return vector;
	}

	public static double sum(double[] vector) {

		double sum = 0;

		for (double value : vector) {
			sum += value;
		}

		return sum;
	}

	public static double power(double[] vector) {

		// Mean square value; an empty array gives 0/0, which is NaN.
		return energy(vector) / vector.length;
	}

	public static double energy(double[] vector) {

		double energy = 0;

		for (double value : vector) {
			energy += value * value;
		}

		return energy;
	}

	public static void pow(double[] vector) {

		for (int i = 0; i < vector.length; i++) {
			vector[i] *= vector[i];
		}
	}

	public static double max(double[] vector) {

		// Starting at 0 means an array of only negative values returns 0, not its true maximum.
		double max = 0;

		for (double value : vector) {
			if (value > max) {
				max = value;
			}
		}

		return max;
	}

	/**
	 * @return index of maximum
	 */
	public static int findMaxIndex(double[] vector) {

		// Likewise, index 0 is returned when no value exceeds 0.
		double max = 0;
		int index = 0;

		for (int i = 0; i < vector.length; i++) {
			if (vector[i] > max) {
				max = vector[i];
				index = i;
			}
		}

		return index;
	}

	/**
	 * Make that vector has a given sum.
	 * 
	 * @return normalized vector.
	 */
	public static double[] sumNormalize(double[] vector, double sum) {

		// A current sum of 0 makes the factor infinite or NaN. Example: [1, 3] with sum 8 is
		// scaled by 2 to give [2, 6].
		double currentSum = sum(vector);
		times(vector, sum / currentSum);
		return vector;
	}

	/**
	 * Make that vector has a given power.
	 * 
	 * @return normalized vector.
	 */
	public static double[] powerNormalize(double[] vector, double power) {

		double currentPower = power(vector);
		// Power scales with the square of the amplitude, hence the square root. Example: [2, 2]
		// has power 4, so a target of 1 scales it by 0.5.
		times(vector, Math.sqrt(power / currentPower));
		return vector;
	}

	/**
	 * Make that vector has a given energy.
	 * 
	 * @return normalized vector.
	 */
	public static double[] energyNormalize(double[] vector, double energy) {

		double currentEnergy = energy(vector);
		times(vector, Math.sqrt(energy / currentEnergy));
		return vector;
	}

	public static double[] smooth(double[] vector) {

		// A box kernel of 15 ones gives sums over up to 15 neighbors, not averages.
		int length = 15;

		double[] h = new double[length];
		for (int i = 0; i < h.length; i++) {
			h[i] = 1;
		}

		double[] smoothedX = convolve(vector, h);
		double[] smoothed = new double[vector.length];
		for (int i = 0; i < vector.length; i++) {
			// Skipping length / 2 = 7 leading outputs centers the kernel, so smoothed[i] sums
			// vector[i-7] to vector[i+7], clipped at the ends.
			smoothed[i] = smoothedX[i + length / 2];
		}

		return smoothed;
	}

	public static double[] convolve(double[] x, double[] h) {

		// Full convolution length: x.length + h.length - 1.
		double[] y = new double[x.length + h.length - 1];

		double[] hMirrow = mirrow(h);

		for (int i = 0; i < y.length; i++) {
			for (int j = 0; j <= i; j++) {
				// hMirrow[hIndex] equals h[i - j], so y[i] is the sum of x[j] * h[i - j]. Example:
				// x = [1, 2] and h = [1, 1] give [1, 3, 2].
				int hIndex = hMirrow.length - 1 - i + j;
				if (j < x.length && hIndex >= 0) {
					y[i] += x[j] * hMirrow[hIndex];
				}
			}
		}
		return y;
	}

	/**
	 * @return Mirrored signal at 0
	 */
	private static double[] mirrow(double[] x) {

		double[] y = new double[x.length];

		for (int i = 0; i < x.length; i++) {
			y[y.length - 1 - i] = x[i];
		}

		return y;
	}
}
