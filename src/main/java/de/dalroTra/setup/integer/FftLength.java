/*
 * FFT-length setup whose stored value is the length itself, a power of two: default 2^8 = 256,
 * offered from 2^0 to 2^14. setValue takes an order and stores 2^order, while setSize stores a
 * given length unchanged.
 */
package de.dalroTra.setup.integer;

import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.ExplicitMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncr;
import de.dalroTra.core.util.IntValidator;
import de.dalroTra.window.main.simulationMenu.setup.IntSetup;

public class FftLength extends IntSetup {

	@Override
	protected IntParameter createParameter() {
		int defaultOrder = 8;
		return new IntParameter("FFT length", getFftLength(defaultOrder),
				getExplicitMinMaxIncr());
	}

	private int getFftLength(int order) {
		return (int) Math.pow(2, order);
	}
	
	private static MinMaxIncr getExplicitMinMaxIncr() {
		// Fifteen entries give lengths 1, 2, 4, up to 16384.
		double[] fftLengths = new double[15];
		for (int i = 0; i < fftLengths.length; i++) {
			fftLengths[i] = Math.pow(2, i);
		}

		return new ExplicitMinMaxIncr(fftLengths);
	}

	@Override
	public FftLength setValue(int order) {
		// The order must be positive and below 21, so orders 1 to 20 are accepted; order 10 stores
		// 1024.
		IntValidator.value(order).name("Order of FFT (length = 2^order)")
				.lessThan(21).positive();
		super.setValue(getFftLength(order));
		return this;
	}
	
	public FftLength setSize(int size) {
		// No validation here; the size is passed through as given.
		super.setValue(size);
		return this;
	}

	public static int value() {
		return new FftLength().getValue();
	}

}
