/*
 * Inserts a Coder ahead of the MSK splitter, so bits pass through the coder first. The coder's
 * input becomes the composite's input.
 */
package de.dalroTra.wiring.digitalModulation.modulator;

import de.dalroTra.system.Wire;
import de.dalroTra.wiring.digitalModulation.system.Coder;

public class MSKasFSKModulator extends MSKModulator {
    private de.dalroTra.core.abstractSystem.System coder;
    private Wire coderW;

    public MSKasFSKModulator(String name, double ts, double ta, double f_tr) {
        super(name, ts, ta, f_tr);
    }


    @Override
    public void createSystems() {
        super.createSystems();
        coder = new Coder("Coder", true);
    }

    @Override
    public void connect() {
        super.connect();
        // This wire is created in connect, after the inherited wiring. The base createWires does
        // not know about the coder.
        coderW = new Wire("  a(i)");
        coderW.connect(coder, iQVerteiler);
    }


    @Override
    protected void replaceInPorts() {
        // This override makes the coder, not the splitter, the composite's input.
        getImplementation().replaceInPorts(coder);
    }
}
