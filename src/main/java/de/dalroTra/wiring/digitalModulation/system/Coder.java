/*
 * When enabled, it recodes a stream of ±1 values. Each output is the previous output times an
 * alternating sign times the input. Worked trace from the start values state = −1 and gerade = −1:
 * inputs 1, 1, −1 give outputs 1, 1, 1.
 */
package de.dalroTra.wiring.digitalModulation.system;

import de.dalroTra.baseSystem.DigitalSISOSystem;

// MSK coding to FSK
public class Coder extends DigitalSISOSystem {
    protected int state;
    private boolean msk2fskCoding;
    private int gerade = -1;

    public Coder(String name, boolean msk2fskCoding) {
        name(name);
        this.msk2fskCoding = msk2fskCoding;
        state = -1;
    }

    public void setMsk2fskCoding(boolean msk2fskCoding) {
        this.msk2fskCoding = msk2fskCoding;
    }

    @Override
    public int getSignal(int in) {
        if (msk2fskCoding) {
            // state and gerade advance only while coding is enabled. In pass-through mode the
            // sequence stays where it was.
            int out = state * gerade * in;
            state = out;
            gerade *= -1;
            return out;
        } else
            return in;
    }
}
