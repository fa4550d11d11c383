package de.dalroTra.system.siso;

import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.siso.fir.FIR;

import java.util.Arrays;

/**
 * Recursive (IIR) equalizer that inverts an FIR channel with coefficients h:
 * y[n] = (x[n] - sum_{k>=1} h[k] y[n-k]) / h[0]. Leading zero coefficients of h (a pure delay) are
 * skipped. Works on real and complex samples.
 */
public class IIR extends SISOSystem {

	private final FIR channel;
	/**
	 * The channel's coefficient array the recursion was set up from; a rebuilt channel gets a new
	 * array, which is then taken over.
	 */
	private double[] channelH;
	private double[] g;
	/**
	 * Past outputs; the one k steps back lies at (next - k) modulo the length.
	 */
	private double[] pastRe, pastIm;
	private int next;

	/**
	 * @param channel FIR to invert; it is built with this system's sampling time
	 */
	public IIR(FIR channel) {
		this.channel = channel;
		name("IIR");
	}

	@Override
	protected void build() {
		channel.getImplementation().setSamplingTime(getSamplingTime());
		channel.build();
		init(channel.h);
	}

	private void init(double[] h) {
		channelH = h;
		int d = 0;
		while (d < h.length && h[d] == 0)
			d++;
		if (d == h.length)
			throw new IllegalStateException(getName() + ": channel impulse response is zero, cannot be inverted");
		g = Arrays.copyOfRange(h, d, h.length);
		pastRe = new double[g.length];
		pastIm = new double[g.length];
		next = 0;
	}

	@Override
	protected synchronized Signal getSignal(Signal input) {
		if (channel.h != channelH)
			init(channel.h);

		double re = input.re();
		double im = input.im();
		int m = g.length;
		for (int k = 1; k < m; k++) {
			if (g[k] != 0) {
				int i = (next - k + m) % m;
				re -= g[k] * pastRe[i];
				im -= g[k] * pastIm[i];
			}
		}
		re /= g[0];
		im /= g[0];
		pastRe[next] = re;
		pastIm[next] = im;
		next = (next + 1) % m;

		if (input instanceof ComplexSignal)
			return new ComplexSignalImpl(re, im);
		return new AnalogSignal(re);
	}
}
