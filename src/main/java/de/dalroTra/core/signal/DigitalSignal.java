/*
 * Signal holding an int; doubles are rounded on construction. Arithmetic with any signal uses that
 * signal's digitalValue, so analog inputs are rounded first. plus, minus and times take trigger
 * state from both operands, while times(double) leaves the integer domain and returns an
 * AnalogSignal.
 */
package de.dalroTra.core.signal;

public class DigitalSignal extends SignalImpl {
    private int digitalValue;

    public DigitalSignal(double digitalValue) {
        // Math.round rounds halves upward: 2.5 becomes 3 and -2.5 becomes -2.
        this.digitalValue = (int) Math.round(digitalValue);
    }

    public DigitalSignal(int digitalValue) {
        this.digitalValue = digitalValue;
    }

    @Override
    public DigitalSignal create(Signal signal) {
        DigitalSignal result = new DigitalSignal(signal.digitalValue());
        result.takeTrigger(signal);
        return result;
    }

    @Override
    public DigitalSignal create(double value) {
        return new DigitalSignal(value);
    }

    public DigitalSignal create(String value) {
        // Any string other than exactly "1", including null or "0", yields -1, so text maps onto
        // the bipolar pair 1 and -1.
        if ("1".equals(value)) {
            return new DigitalSignal(1);
        }
        return new DigitalSignal(-1);
    }

    @Override
    public int digitalValue() {
        return digitalValue;
    }

    public int binaryValue() {
        // Maps the bipolar value back to bits: 1 gives 1, while -1, 0 and any other value give 0.
        return digitalValue == 1 ? 1 : 0;
    }
    
    public void setDigitalValue(int digitalValue) {
        this.digitalValue = digitalValue;
    }

    @Override
    public double analogValue() {
        return digitalValue;
    }

    @Override
    public double abs() {
        return Math.abs(analogValue());
    }

    @Override
    public double power() {
        return Math.pow(analogValue(), 2);
    }

    // -------------------------
    // --- Arithmetic Operations  -------
    // -------------------------
    @Override
    public DigitalSignal plus(Signal signal) {
        // int addition wraps on overflow. For example, 3 plus an AnalogSignal of 1.6 adds its
        // rounded value 2 and gives 5.
        DigitalSignal result = new DigitalSignal(digitalValue + signal.digitalValue());
        result.takeTrigger(signal);
        result.takeTrigger(this);
        return result;
    }

    @Override
    public DigitalSignal minus(Signal signal) {
        DigitalSignal result = new DigitalSignal(digitalValue - signal.digitalValue());
        result.takeTrigger(signal);
        result.takeTrigger(this);
        return result;
    }

    @Override
    public DigitalSignal times(Signal signal) {
        DigitalSignal result = new DigitalSignal(digitalValue * signal.digitalValue());
        result.takeTrigger(signal);
        result.takeTrigger(this);
        return result;
    }

    @Override
    public Signal times(double factor) {
        // Factor 0.5 on value 3 yields an AnalogSignal of 1.5, and no trigger is carried over.
        return new AnalogSignal(factor * analogValue());
    }

    @Override
    public Signal invert() {
        DigitalSignal result = new DigitalSignal(-digitalValue);
        result.takeTrigger(this);
        return result;
    }

    // -------------------------
    // --- Representation  -------
    // -------------------------
    public String toString() {
        return String.valueOf(digitalValue);
    }

    @Override
    public String toString(int digits) {
        return toString();
    }


    // -------------------------
    // --- Factory Methods ---
    // -------------------------
    @Override
    public DigitalSignal getZeroSignal() {
        return new DigitalSignal(0);
    }

    public DigitalSignal getOneSignal() {
        return new DigitalSignal(1);
    }

    public static DigitalSignal zero() { return new DigitalSignal(0); }
    public static DigitalSignal getStaticOneSignal() {
        return new DigitalSignal(1);
    }

    //--- Comparison
    public boolean equals(DigitalSignal aDigitalSignal) {
        // Compares only the integer values and ignores trigger state; a null argument throws
        // NullPointerException.
        if (digitalValue == aDigitalSignal.digitalValue)
             return true;
        return false;
    }
}
