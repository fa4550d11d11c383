/*
 * Builds a windowed Hilbert-transformer impulse response as a normalized FIR, with tap count and
 * window held as adjustable properties. Setting the tap count also rescales the impulse-response
 * scope from the filter duration. buildNormalizedFIR reads both properties to compute h, windows
 * it and normalizes it.
 */
package de.dalroTra.wiring.analogModulation.challenge.hilbert;

import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.layout.symbolResolver.ImageSymbolResolver;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;
import de.dalroTra.signalAlgorithms.windowing.Windowing;
import de.dalroTra.system.siso.fir.NormalizedFIR;

/**
 * Digital filter with coefficients from unit pulse-response (impulse response)
 */

public class HilbertFilter extends NormalizedFIR {


	private SelectProperty<Window> window;




	public HilbertFilter() {
		name("FIR template");
		setSymbolResolver(new ImageSymbolResolver("two-path-channel"));
		

		// Nine taps by default: the centre is index 4 and the nonzero taps are at 1, 3, 5 and 7.
		numberOfCoefficients(9);
		setWindow(Window.NONE);
	}
	
	

	public HilbertFilter setWindow(Window window) {
		this.window = selectProperty("Window Function", window, Window.values());
		return this;
	}

	

	public HilbertFilter numberOfCoefficients(int taps) {
		String baseUnit = "taps";
		numberOfCoefficients = intProperty(taps, "Filter length", baseUnit);
		numberOfCoefficients.slide(new DynamicMinMaxIncr(3, 1e6));
		numberOfCoefficients.detailLevel(ParameterDetailLevel.GENERAL);

		// Filter duration is taps times sampling time; 9 taps at 1/44100 s is about 204 µs, and
		// the scope time is the next adjustable value at or near a tenth of that.
		adjustImpulseResponseScope(numberOfCoefficients.getValue() * getSamplingTime());

		return this;
	}

	@Override
	protected synchronized void buildNormalizedFIR() {

		h = new double[numberOfCoefficients.getValue()];
		// For odd lengths this is the exact middle; for even lengths it is only used by the loop
		// before the array is rewritten below.
		int mitte = (numberOfCoefficients.getValue() - 1) / 2;

		// Only odd offsets from the centre get ±1/(πi), while even offsets stay 0 from array
		// creation. With 9 taps: h[5]=0.318, h[3]=-0.318, h[7]=0.106, h[1]=-0.106.
		for (int i = 1; i <= mitte; i += 2) {
			double coeff = 1. / (Math.PI * i);
			h[mitte + i] = coeff;
			h[mitte - i] = -coeff;
		}
		
		h[mitte] = 0;

		// Even lengths have no centre tap, so every coefficient is recomputed as
		// 1/(2π(n-(N-1)/2)), a half-sample-shifted response; for 8 taps, n=4 gives
		// 1/(2π·0.5)=0.318.
		if (h.length % 2 == 0) {
			for (int n = 0; n < h.length; n++) {
				h[n] = 1. / (2 * Math.PI * (n - (h.length - 1) / 2.));
			}
		}

		// Windowing runs after h is final and before normalize, so normalization sees the windowed
		// taps.
		Windowing.window(h, window.getValue());
		normalize();

	}

	private void adjustImpulseResponseScope(double filterLengthTime) {
		Scope scope = 
				new Scope()
				.amplitude(0.5)
				.time(MeterAdjuster.getNextAdjustableValue(filterLengthTime/10))
				.yRange(new Range(0,2));
		systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));
		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
	}
}
