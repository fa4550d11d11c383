/*
 * Turns a real or complex input into a complex output using complex FIR coefficients. Their
 * imaginary parts are a windowed Hilbert response, and the centre tap's real part is an adjustable
 * offset. buildFir first fills h from the tap count, side band and window, then wraps h into
 * complex coefficients. getSignal lifts analog samples to complex with a zero imaginary part
 * before the inherited filtering, and notifyBeforeParameterChange steers a proposed even tap count
 * to an odd one.
 */
package de.dalroTra.wiring.analogModulation.challenge.hilbert;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.signal.AnalogSignal;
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

/**
 * Hilbert-transformation, returning the analytic signal representing the input.
 * Real input samples are converted to complex ones before filtering.
 * 
 * The offset is the real part of the center coefficient.
 */
public class Real2AnalyticSignal extends ComplexFir {


	private IntProperty numberOfCoefficients;

	private SelectProperty<Window> window;

	private SelectProperty<SideBand> sideBand;

	/**
	 * Real Hilbert taps filled by buildHilbertFilterReal; buildComplexReal2Analysic reads them and
	 * their length, so it must run afterwards.
	 */
	public double[] h;
	private DoubleProperty offset;


	public Real2AnalyticSignal() {
		name("Real2AnalyticSignal");
		// The implementation's signal type is set to a complex zero, so the filter works with
		// complex samples.
		super.getImplementation().setSignalType(ComplexSignalImpl.zero());


		numberOfCoefficients(2400);
		setWindow(Window.HAMMING);
		setSideBand(SideBand.USB);

		// Created after the other properties, so offset(...) only works once the constructor has
		// finished.
		offset = doubleProperty(0.5, "Offset", "V");
		offset.slide(new DynamicMinMaxIncr(-5, 5, 0.01));
	}

	public Real2AnalyticSignal numberOfCoefficients(int taps) {
		String baseUnit = "taps";
		numberOfCoefficients = intProperty(taps, "Filter length", baseUnit);
		numberOfCoefficients.slide(new DynamicMinMaxIncr(3, 1e6));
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
		// Order matters: h must exist and match the current tap count before the complex
		// coefficients are built from it.
		buildHilbertFilterReal();
		buildComplexReal2Analysic();
	}

	private void buildComplexReal2Analysic() {

		ComplexSignalImpl[] coefficients =
				new ComplexSignalImpl[numberOfCoefficients.getValue()];


		int mitte = (numberOfCoefficients.getValue() - 1) / 2;
		double gain = 1;
		
		// Every tap gets real part 0 and imaginary part h[i], except the centre, which takes the
		// offset as its real part; with 681 taps and offset 0.5, coefficients[340] = 0.5 + j·0
		// because h[340] is 0.
		for (int i = 0; i < h.length; i++){
			coefficients[i] = new ComplexSignalImpl(0, gain * h[i]);	
			if (i == mitte){
				coefficients[i] = new ComplexSignalImpl(offset.value(),  gain * h[i]);	
			}
		}

		setCoefficients(coefficients);
	}


	@Override
	public void notifyBeforeParameterChange(Parameters changedParameters) {
		// A proposed even count is pushed one more step in the direction of the change, so 681→682
		// becomes 683 and 681→680 becomes 679; only the displayed value is set here.
		int n = numberOfCoefficients.getProposedValue();
		if (Math2.isEven(n)) {
			int increment = n - numberOfCoefficients.getValue();
			n += increment;
		}
		numberOfCoefficients.setDisplayValue(n);
	}

	protected synchronized void buildHilbertFilterReal() {

		// The factor is +1 for USB and -1 for LSB, and it flips the sign of every Hilbert tap.
		double usbLsb = sideBand.getValue().getUsbOrLsbFactor();

		h = new double[numberOfCoefficients.getValue()];
		int mitte = (numberOfCoefficients.getValue() - 1) / 2;

		// Only odd offsets get ±factor/(πi). For an even tap count, mitte rounds down, so 2400
		// taps give 1199 and index 2399 is never set, staying 0.
		for (int i = 1; i <= mitte; i += 2) {
			double coeff = usbLsb * (1. / (Math.PI * i));
			h[mitte + i] = coeff;
			h[mitte - i] = -coeff;
		}
		h[mitte] = 0;

		Windowing.window(h, window.getValue());

	}


	@Override
	protected synchronized Signal getSignal(Signal input) {
		// Analog inputs become x + j0; any other signal is passed on unchanged.
		Signal in = input instanceof AnalogSignal ?
				new ComplexSignalImpl(input.analogValue(), 0.0) : input;
			return super.getSignal(in);
	}


	private void adjustImpulseResponseScope(double filterLengthTime) {
		Scope scope = 
				new Scope()
				.amplitude(0.5)
				.time(MeterAdjuster.getNextAdjustableValue(filterLengthTime/10))
				.yRange(new Range(0,2));
		systemMeasures.addImpulseResponse(scope.draw(Draw.DIRAC));
		systemMeasures.setNormalization(ImpulseResponseNormalization.DIRAC);
        systemMeasures.addTransferFunction(ConfigModel.spectrum
                .amplitude(100)
                .frequency(100)
                .scale(Scale.LINEAR));

	}
	

}
