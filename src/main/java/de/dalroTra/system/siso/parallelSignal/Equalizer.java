package de.dalroTra.system.siso.parallelSignal;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.dft.FFTImpl;
import de.dalroTra.system.siso.fir.FIR;

/**
 * Zero-forcing equalizer of an OFDM receiver, after the FFT: divides value k of each block of N
 * values by the transfer function H[k] = sum h[n] e^(-j 2 pi k n / N) of an FIR channel with
 * coefficients h, as the channel is built in its place in the wiring. With a cyclic prefix at least
 * as long as h, this undoes the channel. IIR does the same on the serial signal.
 */
public class Equalizer extends SISOSystem {

	private final FIR channel;
	/**
	 * The channel's coefficient array H was computed from; a rebuilt channel gets a new array.
	 */
	private double[] channelH;
	private ComplexSignal[] transferFunction = {};

	@MyDalrotra
	public Equalizer(FIR channel) {
		this.channel = channel;
		name("Equalizer");
		FFT.init(this);
	}

	@Override
	protected synchronized Signal getSignal(Signal input) {
		int n = FFT.size(input);
		if (channel.h != channelH || transferFunction.length != n)
			init(n);
		ParallelSignal output = new ParallelSignal(n);
		int k = 0;
		for (Signal value : input)
			output.addSignal(new ComplexSignalImpl(value).divides(transferFunction[k++]).takeTrigger(value));
		return output;
	}

	/**
	 * H[k] for blocks of n values: the coefficients are added up modulo n, then transformed.
	 */
	private void init(int n) {
		channelH = channel.h;
		double[] folded = new double[n];
		for (int i = 0; i < channelH.length; i++)
			folded[i % n] += channelH[i];
		ComplexSignal[] h = new ComplexSignal[n];
		for (int i = 0; i < n; i++)
			h[i] = new ComplexSignalImpl(folded[i]);
		transferFunction = FFTImpl.fft(h);
	}
}
