/*
 * Signal holding one double value. Arithmetic and inversion build new instances rather than
 * changing this one, and most of them carry trigger state over through takeTrigger; only
 * setAnalogValue mutates, and it returns this for chaining.
 */
package de.dalroTra.core.signal;

public class AnalogSignal extends SignalImpl {

    private double analogValue;


    public AnalogSignal(double ana) {
        this.analogValue = ana;
    }

    @Override
    public Signal create(Signal signal) {
        // Copies only the analog value of the given signal, so a ComplexSignalImpl input keeps
        // only its real part; the trigger comes from the given signal.
        AnalogSignal result = new AnalogSignal(signal.analogValue());
        result.takeTrigger(signal);
        return result;
    }

    @Override
    public Signal create(double value) {
        return new AnalogSignal(value);
    }

    @Override
    public double analogValue() {
        return analogValue;
    }

    @Override
    public double abs() {
        return Math.abs(analogValue());
    }

    @Override
    public double power() {
        return Math.pow(analogValue(), 2);
    }

    @Override
    public int digitalValue() {
        // Math.round rounds halves upward: 2.5 gives 3 and -2.5 gives -2.
        return (int) Math.round(analogValue);
    }

    public AnalogSignal setAnalogValue(double analogValue) {
        this.analogValue = analogValue;
        return this;
    }

    // -------------------------
    // --- Operators  -------
    // -------------------------
    @Override
    public Signal invert() {
        AnalogSignal result = new AnalogSignal(-analogValue);
        result.takeTrigger(this);
        return result;
    }

    // -------------------------
    // --- Representation  -------
    // -------------------------
    @Override
    public String toString() {
        return String.valueOf(analogValue);
    }

    @Override
    public String toString(int digits) {
        return format(analogValue, digits);
    }

    // -------------------------
    // --- Arithmetic Operations  -------
    // -------------------------
    private AnalogSignal create(double ana, Signal signal) {
        AnalogSignal result = new AnalogSignal(ana);
        // The result carries the trigger of this left operand via takeTrigger(this).
        result.takeTrigger(this);
        return result;
    }

    @Override
    public AnalogSignal plus(Signal signal) {
        // The argument's type does not matter, e.g. 1.5 plus a DigitalSignal of 2 gives an
        // AnalogSignal of 3.5.
        return create(analogValue + signal.analogValue(), signal);
    }

    @Override
    public AnalogSignal minus(Signal signal) {
        return create(analogValue - signal.analogValue(), signal);
    }

    @Override
    public AnalogSignal times(Signal signal) {
        return create(analogValue * signal.analogValue(), signal);
    }

    // -------------------------
    // --- Factory Methods ---
    // -------------------------
    @Override
    public AnalogSignal getZeroSignal() {
        return new AnalogSignal(0);
    }

    @Override
    public AnalogSignal getOneSignal() {
        return new AnalogSignal(1);
    }

    @Override
    public Signal times(double factor) {
        // Unlike the operations that take a Signal argument, no trigger is taken over here.
        return new AnalogSignal(factor * analogValue());
    }

    /**
     * Each call returns a fresh instance, so callers may change it with setAnalogValue without
     * affecting other callers.
     */
    public static AnalogSignal zero() { return new AnalogSignal(0); }
    public static AnalogSignal getStaticOneSignal() {
        return new AnalogSignal(1);
    }
}
