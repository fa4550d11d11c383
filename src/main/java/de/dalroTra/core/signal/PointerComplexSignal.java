/*
 * Holds one complex sample in polar form, an absolute value and a phase, and does arithmetic on
 * it. Products, quotients and scaling work directly on abs and phase. Sums are formed in Cartesian
 * form and converted back to polar form through createCartesian. An operand that is neither a
 * PointerComplexSignal nor an AnalogSignal is handled by converting this sample to a
 * ComplexSignalImpl built from re() and im(). Results built through createPolar take their trigger
 * from this, the left operand.
 */
package de.dalroTra.core.signal;

import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.pow;
import static java.lang.Math.round;
import static java.lang.Math.sin;
import static java.lang.Math.sqrt;

/**
 * Complex signal stored in polar form (absolute value and phase).  
 *
 */
public class PointerComplexSignal extends SignalImpl implements ComplexSignal{

	/**
	 * abs is fixed at construction, while phase can be changed in place by addPhase, so every
	 * holder of the same instance sees that change.
	 */
	final private double abs;
	private double phase;

	public PointerComplexSignal(double absolute, double phase) {
		this.abs = absolute;
		this.phase = phase;
	}
	public PointerComplexSignal(double absolute) {
		this(absolute, 0);
	}

	public PointerComplexSignal(ComplexSignalImpl signal) {
		this(signal.abs(), signal.phase());
	}
	
	/**
	 * For other signals abs takes analogValue as is, so a negative analog value gives a negative abs with phase 0.
	 */
	public PointerComplexSignal(Signal signal) {
		// Both branches must assign abs because it is final; only a pointer signal passes on its
		// phase.
		if (signal instanceof PointerComplexSignal) {
			abs = ((PointerComplexSignal)signal).abs();
			phase = ((PointerComplexSignal)signal).phase();
		} else {
			abs = signal.analogValue();
			phase = 0;
		}
	}

	@Override
	public Signal create(Signal signal) {
		PointerComplexSignal result = new PointerComplexSignal(signal);
		// Unlike the constructors, create also copies the source's trigger when this result has
		// none.
		result.takeTrigger(signal);
		return result;
	}

	@Override
	public PointerComplexSignal create(double value) {
		return new PointerComplexSignal(value);
	}
	
	private PointerComplexSignal createPolar(double absolute, double phase, Signal signal) {
		PointerComplexSignal result = new PointerComplexSignal(absolute, phase);
		result.takeTrigger(this); // take trigger from lhs.
		return result;
	}

	private PointerComplexSignal createCartesian(double re, double im, Signal signal) {
		// Example: re 0 and im 2 give abs 2 and phase atan2(2, 0) = π/2; atan2 keeps the phase
		// between -π and π.
		double absolute = sqrt( re*re + im*im);
		double phase = atan2(im, re);
		PointerComplexSignal result = createPolar(absolute, phase, signal);
		return result;
	}

	@Override
	public String toString() {
		return format(abs) + " *e^j(" + format(phase) + ")";
	}

	@Override
	public String toString(int digits) {
		return format(abs, digits)+ " *e^j( " + format(phase, digits) + ")";
	}

	@Override
	public double abs() {
		return abs;
	}
	@Override
	public double power() {
		return pow(abs, 2);
	}
	@Override
	public double phase() {
		return phase;
	}
	
	
    @Override
	public ComplexSignal complexValue() {
		return this;
	}

	private ComplexSignal complexSignal() {
		return new ComplexSignalImpl(re(), im());
	}

	@Override
	public ComplexSignal plus(final Signal b) {
		// Two polar operands, or a polar and an analog operand, stay in polar form; any other
		// operand goes through a ComplexSignalImpl.
		if (b instanceof PointerComplexSignal) 
			return plus((PointerComplexSignal)b);
		else
			if (b instanceof AnalogSignal)
				return plus((AnalogSignal)b);
			else
				return complexSignal().plus(b);
	}

	public PointerComplexSignal plus(final PointerComplexSignal b) {
		return createCartesian(re()+b.re(), im()+b.im(), b);
	}

	public PointerComplexSignal plus(AnalogSignal b) {
		return createCartesian(re()+b.analogValue(), im(), b);
	}

	@Override
	public ComplexSignal minus(final Signal b) {
		// Subtraction always goes through a ComplexSignalImpl, so the result is not polar.
		return complexSignal().minus(b);
	}

	@Override
	public Signal times(final Signal b) {
		if (b instanceof PointerComplexSignal) {
			return times((PointerComplexSignal)b);
		}else if (b instanceof AnalogSignal) 
			return times((AnalogSignal)b);
		else
			return complexSignal().times(b);
	}

	public PointerComplexSignal times(final PointerComplexSignal b) {
		// Example: 2∠0.5 times 3∠0.25 gives 6∠0.75; the phases are added without wrapping into a
		// fixed range.
		return createPolar(abs * b.abs(), phase + b.phase(), b);
	}

	public PointerComplexSignal times(final AnalogSignal b) {
		// A negative analog value yields a negative abs while the phase stays unchanged.
		return createPolar(abs * b.analogValue() , phase, b);
	}

	@Override
	public ComplexSignal times(final ComplexSignal b) {
		if (b instanceof PointerComplexSignal) {
			return times((PointerComplexSignal)b);
		}else
			return complexSignal().times(b);
	}

	public void addPhase(double additionalPhase) {
		// This changes this sample in place; shiftPhase instead returns a new sample and does not
		// carry over the trigger.
		phase = phase + additionalPhase;
	}

	public PointerComplexSignal shiftPhase(double shift) {
		return new PointerComplexSignal(abs(), phase() + shift);
	}
	
	@Override
	public PointerComplexSignal times(final double alpha) {
		return createPolar(abs * alpha , phase, this);
	}

	@Override
	public PointerComplexSignal conjugate() {
		return new PointerComplexSignal(abs, -phase);
	}

	@Override
	public PointerComplexSignal reciprocal() {
		// With abs 0, double division gives an infinite abs instead of throwing.
		return new PointerComplexSignal(1/abs, -phase);
	}


	@Override
	public double re() {
		return abs * cos(phase);
	}

	@Override
	public double im() {
		return abs * sin(phase);
	}

	@Override
	public double analogValue() {
		return re();
	}

	@Override
	public int digitalValue() {
		// Math.round rounds halves upward: re 2.5 gives 3, and re -2.5 gives -2.
		return (int)round(re());
	}

	@Override
	public Signal getZeroSignal() {
		return new PointerComplexSignal(0,0);
	}
	
	@Override
	public Signal getOneSignal() {
		return new PointerComplexSignal(1,0);
	}

	@Override
	public Signal invert() {
		// Inversion adds π to the phase rather than negating abs: 2∠0 becomes 2∠π, whose re is -2.
		return new PointerComplexSignal(abs, phase + Math.PI);
	}

	public static PointerComplexSignal getStaticZeroSignal() {
		return new PointerComplexSignal(0);
	}

	@Override
	public ComplexSignal divides(ComplexSignal b) {
		if (b instanceof PointerComplexSignal) {
			return divides((PointerComplexSignal)b);
		}else
			return complexSignal().divides(b);
	}

	public PointerComplexSignal divides(PointerComplexSignal b) {
		return createPolar(abs / b.abs(), phase - b.phase(), b);
	}
	
	@Override
	public PointerComplexSignal pointerComplexSignal() {
		return this;
	}
}
