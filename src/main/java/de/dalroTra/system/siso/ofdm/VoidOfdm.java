package de.dalroTra.system.siso.ofdm;

import de.dalroTra.system.siso.modem.architecture.nil.VoidModemSystem;

/**
 * No OFDM: its parts are bypassed when connected, so the symbols pass unchanged.
 */
public class VoidOfdm extends Ofdm {

    public VoidOfdm() {
        super("None");
    }

    @Override
    protected de.dalroTra.system.System createIfft() {
        return new VoidModemSystem();
    }

    @Override
    protected de.dalroTra.system.System createFft() {
        return new VoidModemSystem();
    }
}
