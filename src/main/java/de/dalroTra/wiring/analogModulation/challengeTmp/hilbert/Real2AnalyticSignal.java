/*
 * Builds a complex FIR whose taps pair a windowed Hilbert transformer with a single real centre
 * tap, so that a real input is turned into a complex one. buildFir first fills the real array h
 * from the tap count, side band and window. It then wraps each value of h as the imaginary part of
 * a complex coefficient and puts the offset into the real part of the centre tap.
 * notifyBeforeParameterChange steers proposed tap counts away from even values.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.hilbert;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.util.Math2;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.Scope;
import de.dalroTra.measure.scope.parts.Range;
import de.dalroTra.measure.spectrum.parameters.parameter.draw.Draw;
import de.dalroTra.measure.spectrum.parameters.parameter.scale.Scale;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.property.system.DoubleProperty;
import de.dalroTra.property.system.IntProperty;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.signalAlgorithms.Window;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;
import de.dalroTra.signalAlgorithms.windowing.Windowing;
import de.dalroTra.system.siso.fir.ComplexFir;

// todo methode der FFT!

public class Real2AnalyticSignal extends ComplexFir { // todo muss zu ImpulseResponse passen, wo man eine Range eingeben kann.	

	private IntProperty numberOfCoefficients;

	private SelectProperty<Window> window;
	
	/**
	 * Side band picks the sign applied to every Hilbert tap: +1 for USB, -1 for LSB.
	 */
	private SelectProperty<SideBand> sideBand;
	
	
	/**
	 * Filled by buildHilbertFilterReal and read by buildComplexReal2Analysic, so it matches the
	 * current tap count only after buildFir has run.
	 */
	public double[] h; // Real part, Uncorrect filter coefficients.	
	private DoubleProperty offset;	

	public Real2AnalyticSignal() {
		name("Real2AnalyticSignal");					
		getImplementation().setSignalType(ComplexSignalImpl.zero());
		numberOfCoefficients(2400);
		setWindow(Window.HAMMING);
		setSideBand(SideBand.USB);
		
		// Real part given to the centre tap; it defaults to 0.5 and slides from -5 to 5 in steps
		// of 0.01.
		offset = doubleProperty(0.5, "Offset", "V");
		offset.slide(new DynamicMinMaxIncr(-5.,5.,.01));

	}

	public Real2AnalyticSignal numberOfCoefficients(int taps) {	// todo: combobox 2^N.
		final String baseUnit = "taps";
		numberOfCoefficients = intProperty(taps, "Filter length", baseUnit);
		numberOfCoefficients.slide(new DynamicMinMaxIncr(3, 1e6));		
		// todo ImpulseResponse anpassen.		
		return this;
	}
	
	public Real2AnalyticSignal setWindow(Window window) {	
		this.window = selectProperty("Window Function", window, Window.values());
		return this;
	}
	
	public Real2AnalyticSignal setSideBand(SideBand sideBand) {	
		this.sideBand = selectProperty("Side band", sideBand, SideBand.values());
		return this;
	}
	
	
	public Real2AnalyticSignal offset(double offset) {
		this.offset.setValue(offset);
		return this;
	}	
		
	@Override
	protected void buildFir() {
		// Order matters: the complex taps are built from h, which the first call must allocate and
		// fill.
		buildHilbertFilterReal();
		buildComplexReal2Analysic();
	}

	private void buildComplexReal2Analysic() {
		Signal[] coefficients = new ComplexSignalImpl[numberOfCoefficients.getValue()];
		int mitte = (numberOfCoefficients.getValue() - 1) / 2; // Mitte ignorieren.
		final double gain = 1;
		for (int i = 0; i < h.length; i++) {
			coefficients[i] = new ComplexSignalImpl(0, gain * h[i]);
			// Only the centre tap gets a real part: with 2400 taps mitte = 1199, so
			// coefficients[1199] gets offset as its real part and h[1199] as its imaginary part.
			if (i == mitte) coefficients[i] = new ComplexSignalImpl(offset.value(), gain * h[i]);
		}
		setCoefficients(coefficients);		
	}

	@Override
	public void notifyBeforeParameterChange(Parameters changedParameters) {
		// A proposed even length is pushed the same distance again past itself: from 2401,
		// proposing 2402 gives 2403 and proposing 2400 gives 2399, while odd proposals pass
		// unchanged.
		int n = numberOfCoefficients.getProposedValue();
		if (Math2.isEven(n)) {
			int increment = n - numberOfCoefficients.getValue();
			n += increment;
		} // todo: else hint
		numberOfCoefficients.setDisplayValue(n);
	}
 
	
	protected synchronized void buildHilbertFilterReal() {

		double usbLsb = sideBand.getValue().getUsbOrLsbFactor();

		h = new double[numberOfCoefficients.getValue()];

		// Counter n is symmetrical. But numberOfCoefficients may be odd or even!
		int mitte = (numberOfCoefficients.getValue() - 1) / 2; // Mitte ignorieren.

		// Only odd offsets from mitte get ±usbLsb/(πi), and even offsets stay 0 from the
		// allocation. With USB, h[mitte+1] = 1/π ≈ 0.318 and h[mitte-1] = -0.318; LSB flips both
		// signs.
		for (int i=1; i <= mitte; i+=2) {
			double coeff = usbLsb * 1 / (Math.PI*i);
			
			h[mitte + i] = coeff;
			h[mitte - i] = -coeff;
		}
		h[mitte] = 0;

      	Windowing.window(h, window.getValue());		
	}

	
	private void adjustImpulseResponseScope(double filterLengthTime) {
		Scope scope = new Scope().amplitude(0.5)
								 .time(MeterAdjuster.getNextAdjustableValue(filterLengthTime / 10))
								 .yRange(new Range(0,2));
		systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));

		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
		systemMeasures.addTransferFunction(ConfigModel.spectrum.amplitude(100).frequency(100).scale(Scale.LINEAR));
	}

}
