package de.dalroTra.wiring.analogModulation.challengeTmp.hilbert;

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
 * FIR whose taps follow the ideal Hilbert-transformer response; the taps are windowed and then
 * normalized each time the filter is rebuilt.
 */
public class HilbertFilter extends NormalizedFIR {
		
	private SelectProperty<Window> window;

	public HilbertFilter() {
		name("FIR template");
		setSymbolResolver(new ImageSymbolResolver("two-path-channel"));
		numberOfCoefficients(9);
		setWindow(Window.NONE);
	}
	
	public HilbertFilter setWindow(Window window) {	
		this.window = selectProperty("Window Function", window, Window.values());
		return this;
	}
	
	public HilbertFilter numberOfCoefficients(int taps) {	
		final String baseUnit = "taps";
		numberOfCoefficients = intProperty(taps, "Filter length", baseUnit);
		numberOfCoefficients.slide(new DynamicMinMaxIncr(3, 1e6));
		numberOfCoefficients.detailLevel(ParameterDetailLevel.GENERAL);
		// The time span of the filter is the sampling time times the tap count. For example, a 1
		// µs sampling time and 9 taps give 9 µs.
		double filterLengthTimeAutoAdjusted = getSamplingTime() * numberOfCoefficients.getValue();	
		// The impulse-response scope is configured here and not in the constructor. It needs the
		// tap count that was just set.
		adjustImpulseResponseScope(filterLengthTimeAutoAdjusted);		
				
		return this;
	}

	@Override
	protected synchronized void buildNormalizedFIR() {

		// Hilbert filter coefficients, with windowing
		h = new double[numberOfCoefficients.getValue()];

		// Counter n is symmetrical. But numberOfCoefficients may be odd or even!
		int mitte = (numberOfCoefficients.getValue() - 1) / 2; // Mitte ignorieren.
		
		// Only odd offsets from the centre get 1/(πi). Even offsets stay 0 from the allocation.
		// For 9 taps, mitte = 4: h[5] = 1/π ≈ 0.318, h[3] = -0.318, h[7] = 1/(3π) ≈ 0.106, h[1] =
		// -0.106. For an even count the centre falls between two taps, so all taps are set below.
		for (int i=1; i <= mitte; i+=2) {
			double coeff = 1 / (Math.PI*i);

			h[mitte + i] = coeff;
			h[mitte - i] = -coeff;
		}
		
		// The centre tap of the Hilbert response is zero.
		h[mitte] = 0;

		// Even tap count: every offset from the half-sample centre is an odd multiple of 1/2.
		if (h.length % 2 == 0) {
			for (int n = 0; n < h.length; n++) {
				h[n] = 1 / (2 * Math.PI * (n - (h.length - 1) / 2.0));
			}
		}

		// Windowing comes before normalize(), so the normalization is computed on the windowed
		// taps.
		Windowing.window(h, window.getValue());		
		normalize();
	}
	
	
	
	/**
	 * Shows the impulse response as Dirac lines, with a time base of one tenth of the filter
	 * length rounded to an adjustable scope value.
	 */
	private void adjustImpulseResponseScope(double filterLengthTime) {
		Scope scope = new Scope().amplitude(0.5)
								 .time(MeterAdjuster.getNextAdjustableValue(filterLengthTime / 10))
								 .yRange(new Range(0,2));
		systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));

		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
	}
	

	
}
