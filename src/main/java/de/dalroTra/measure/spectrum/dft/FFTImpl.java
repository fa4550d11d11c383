package de.dalroTra.measure.spectrum.dft;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

/**
 * Iterative radix-2 fast Fourier transform, X[k] = sum x[n] e^(-j 2 pi k n / N), unnormalised
 * like {@link Dft}. The result is in the usual order: bins 0 .. N/2-1, then the negative bins
 * -N/2 .. -1.
 */
public class FFTImpl {

	private FFTImpl() {
	}

	/**
	 * @param x N samples, N a power of two ({@link Fft#getNextValidNumberofSamples(int)})
	 * @return N new complex values; x is left unchanged
	 */
	public static ComplexSignal[] fft(ComplexSignal[] x) {
		int n = x.length;
		if (Integer.bitCount(n) > 1)
			throw new IllegalArgumentException("FFT: number of samples is not a power of 2: " + n);
		double[] re = new double[n];
		double[] im = new double[n];
		// Bit-reversed order, so the butterflies below work in place.
		int bits = Integer.numberOfTrailingZeros(Math.max(n, 1));
		for (int i = 0; i < n; i++) {
			int j = bits == 0 ? 0 : Integer.reverse(i) >>> (32 - bits);
			re[j] = x[i].re();
			im[j] = x[i].im();
		}
		for (int length = 2; length <= n; length <<= 1) {
			double angle = -2 * Math.PI / length;
			int half = length / 2;
			for (int k = 0; k < half; k++) {
				double wRe = Math.cos(angle * k);
				double wIm = Math.sin(angle * k);
				for (int start = 0; start < n; start += length) {
					int a = start + k;
					int b = a + half;
					double tRe = re[b] * wRe - im[b] * wIm;
					double tIm = re[b] * wIm + im[b] * wRe;
					re[b] = re[a] - tRe;
					im[b] = im[a] - tIm;
					re[a] += tRe;
					im[a] += tIm;
				}
			}
		}
		ComplexSignal[] result = new ComplexSignal[n];
		for (int i = 0; i < n; i++)
			result[i] = new ComplexSignalImpl(re[i], im[i]);
		return result;
	}
}
