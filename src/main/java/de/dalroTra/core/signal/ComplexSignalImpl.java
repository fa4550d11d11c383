/*
 * Immutable complex number used as a signal, whose real part also serves as its analog value and,
 * rounded, as its digital value. Arithmetic dispatches on the argument type: a ComplexSignal
 * argument uses full complex rules, while any other signal contributes only its analog value as a
 * real number. Results of plus, minus, times and invert take the trigger of this signal.
 * Conjugate, reciprocal and the transcendental functions return new values without taking any
 * trigger.
 */
package de.dalroTra.core.signal;

/**
 * Complex signal with real and imaginary part.
 */
public class ComplexSignalImpl extends SignalImpl implements ComplexSignal {
    private final double re;
    private final double im;

    /**
     * Create complex value with real and imaginary part.
     *
     * @param real
     * @param imag
     */
    public ComplexSignalImpl(double real, double imag) {
        re = real;
        im = imag;
    }

    /**
     * Create complex value with real part and imaginary part zero from analog value.
     *
     * @param real
     */
    public ComplexSignalImpl(double real) {
        this(real, 0.0);
    }

    /**
     * Create complex signal from incoming signal.
     *
     * @param signal
     */
    public ComplexSignalImpl(Signal signal) {
        // For a ComplexSignal the real part is read through analogValue, which for this class
        // returns re, so 2-3i is copied exactly; any other signal becomes value+0i.
        this.re = signal.analogValue();
        if (signal instanceof ComplexSignal)
            this.im = ((ComplexSignal) signal).im();
        else
            this.im = 0;
    }

    @Override
    public Signal create(Signal signal) {
        ComplexSignal result = new ComplexSignalImpl(signal);
        result.takeTrigger(signal);
        return result;
    }

    @Override
    public ComplexSignal create(double value) {
        return new ComplexSignalImpl(value);
    }

    @Override
    public String toString() {
        return format(re) + " + " + format(im) + "i";
    }

    @Override
    public String toString(int digits) {
        return format(re, digits) + " " + formatAddPlus(im, digits) + "i";
    }

    @Override
    public double abs() {
        // Math.hypot avoids overflow in the intermediate squares, e.g. 3+4i gives 5.
        return Math.hypot(re, im);
    }

    @Override
    public double power() {
        // Squared magnitude without the square root, e.g. 3+4i gives 25.
        return Math.pow(re, 2) + Math.pow(im, 2);
    }

    @Override
    public double phase() {
        // atan2 gives an angle in radians between -π and π, e.g. 0+1i gives π/2.
        return Math.atan2(im, re);
    }

    private ComplexSignal create(double real, double imag, Signal signal) {
        ComplexSignal result = new ComplexSignalImpl(real, imag);
        result.takeTrigger(this);
        return result;
    }

    @Override
    public ComplexSignal plus(Signal signal) {
        if (signal instanceof ComplexSignal)
            return plus((ComplexSignal) signal);
        // Adding a non-complex signal shifts only the real part: 1+2i plus 3 gives 4+2i.
        return create(re + signal.analogValue(), im, signal);
    }

    /**
     * Sum of this complex number and the specified complex number.
     */
    public ComplexSignal plus(ComplexSignal b) {
        ComplexSignal a = this;
        double real = a.re() + b.re();
        double imag = a.im() + b.im();
        return create(real, imag, b);
    }

    @Override
    public ComplexSignal minus(Signal signal) {
        if (signal instanceof ComplexSignal)
            return minus((ComplexSignal) signal);
        return create(re - signal.analogValue(), im, signal);
    }

    /**
     * Difference between this complex number and the specified complex number.
     */
    public ComplexSignal minus(ComplexSignal b) {
        ComplexSignal a = this;
        double real = a.re() - b.re();
        double imag = a.im() - b.im();
        return create(real, imag, b);
    }

    public Signal times(Signal signal) {
        if (signal instanceof ComplexSignal)
            return times((ComplexSignal)signal);
        else
            return create(re * signal.analogValue(), im * signal.analogValue(), signal);
    }

    /**
     * Product of this complex number and the specified complex number.
     */
    public ComplexSignal times(ComplexSignal b) {
        ComplexSignal a = this;
        // (a+bi)(c+di) = (ac-bd) + (ad+bc)i, e.g. (1+2i)(3+4i) gives -5+10i.
        double real = a.re() * b.re() - a.im() * b.im();
        double imag = a.re() * b.im() + a.im() * b.re();
        return create(real, imag, b);
    }

    @Override
    public ComplexSignal times(double alpha) {
        return create(alpha * re, alpha * im, this);
    }

    /**
     * Conjugate of this complex number.
     */
    public ComplexSignal conjugate() {
        return new ComplexSignalImpl(re, -im);
    }

    /**
     * Reciprocal of this complex number: 1 / this.
     */
    public ComplexSignal reciprocal() {
        // scale is the squared magnitude: for 3+4i it is 25, giving 0.12-0.16i. A zero value makes
        // both parts NaN through floating-point 0/0.
        double scale = re * re + im * im;
        return new ComplexSignalImpl(re / scale, -im / scale);
    }

    /**
     * Real part.
     */
    public double re() {
        return re;
    }

    /**
     * Imaginary part.
     */
    public double im() {
        return im;
    }

    /**
     * Ratio of this complex number and the specified complex number.
     */
    public ComplexSignal divides(ComplexSignal b) {
        ComplexSignal a = this;
        // Multiplies by the reciprocal, so dividing by zero yields NaN parts instead of throwing.
        return a.times(b.reciprocal());
    }

    /**
     * Complex e ^ this.
     */
    public ComplexSignal exp() {
        // Euler's formula e^(a+bi) = e^a(cos b + i sin b), e.g. 0+πi gives about -1+0i.
        return new ComplexSignalImpl(Math.exp(re) * Math.cos(im), Math.exp(re) * Math.sin(im));
    }

    /**
     * Complex sine.
     */
    public ComplexSignal sin() {
        // sin(a+bi) = sin a cosh b + i cos a sinh b.
        return new ComplexSignalImpl(Math.sin(re) * Math.cosh(im), Math.cos(re) * Math.sinh(im));
    }

    /**
     * Complex cosine.
     */
    public ComplexSignal cos() {
        return new ComplexSignalImpl(Math.cos(re) * Math.cosh(im), -Math.sin(re) * Math.sinh(im));
    }

    /**
     * Complex tangent.
     */
    public ComplexSignal tan() {
        return sin().divides(cos());
    }

    @Override
    public double analogValue() {
        return re();
    }

    @Override
    public int digitalValue() {
        // Rounds the real part only and ignores the imaginary part, e.g. 2.5+9i gives 3.
        return (int) Math.round(re());
    }

    public ComplexSignal complexValue() {
        return this;
    }

    @Override
    public Signal getZeroSignal() {
        return new ComplexSignalImpl(0, 0);
    }

    @Override
    public Signal getOneSignal() {
        return new ComplexSignalImpl(1, 0);
    }

    @Override
    public ComplexSignal invert() {
        ComplexSignal result = new ComplexSignalImpl(-re, -im);
        result.takeTrigger(this);
        return result;
    }

    public static ComplexSignal zero() {
        // Equivalent to 0+0i through the one-argument constructor.
        return new ComplexSignalImpl(0.0);
    }

    public PointerComplexSignal pointerComplexSignal() {
        return new PointerComplexSignal(this);
    }
}
