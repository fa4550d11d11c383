/*
 * Checks the FFT and IFFT systems on blocks of eight complex samples. A complex tone must land
 * wholly in one bin, with the height that each scaling gives. A random block sent through FFT and
 * then IFFT with the same scaling must come back unchanged. block and assertBlock turn arrays into
 * a ParallelSignal and compare one with the arrays to within 1e-12.
 */
package de.dalroTra.system.siso.parallelSignal;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;

import org.junit.jupiter.api.Test;

import java.util.Random;

import static org.junit.jupiter.api.Assertions.assertEquals;

class FftIfftTest {

	private static final int N = 8;

	private static ParallelSignal block(double[] re, double[] im) {
		ParallelSignal block = new ParallelSignal(N);
		for (int n = 0; n < N; n++)
			block.addSignal(new ComplexSignalImpl(re[n], im[n]));
		return block;
	}

	private static void assertBlock(double[] re, double[] im, Signal actual, String what) {
		int n = 0;
		// The cast means a result that is not a ParallelSignal throws instead of being compared.
		for (Signal value : (ParallelSignal) actual) {
			assertEquals(re[n], value.re(), 1e-12, what + " re " + n);
			assertEquals(im[n], value.im(), 1e-12, what + " im " + n);
			n++;
		}
		// Without this check, a result shorter than N would pass on its first values alone.
		assertEquals(N, n, what + " length");
	}

	@Test
	void fftPutsAToneIntoItsBinAndIfftGivesTheInputBack() {
		// e^(j 2 pi 2 n / N): all of it in bin 2, sqrt(N) power invariant, N on a calculator.
		double[] re = new double[N], im = new double[N], bin2 = new double[N], zero = new double[N];
		for (int n = 0; n < N; n++) {
			re[n] = Math.cos(2 * Math.PI * 2 * n / N);
			im[n] = Math.sin(2 * Math.PI * 2 * n / N);
		}
		// The tone's energy is 8 in time, and sqrt(8) squared is 8 in frequency.
		bin2[2] = Math.sqrt(N);
		assertBlock(bin2, zero, new FFT().getSignal(block(re, im)), "power invariant FFT");
		// Only bin 2 is overwritten, and every other entry stays zero for the unscaled FFT.
		bin2[2] = N;
		assertBlock(bin2, zero, new FFT(false).getSignal(block(re, im)), "FFT");

		// A fixed seed gives the same block on every run, so a failure can be repeated.
		Random random = new Random(5);
		for (int n = 0; n < N; n++) {
			re[n] = random.nextGaussian();
			im[n] = random.nextGaussian();
		}
		assertBlock(re, im, new IFFT().getSignal(new FFT().getSignal(block(re, im))), "power invariant");
		assertBlock(re, im, new IFFT(false).getSignal(new FFT(false).getSignal(block(re, im))), "calculator");
	}
}
