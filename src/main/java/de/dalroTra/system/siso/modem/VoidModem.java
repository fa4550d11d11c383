/*
 * Builds a modem named "None" with a complex signal type. It places a separate VoidModemSystem on
 * each side and, on every build, resets the transmission power through a fresh TransmissionPower
 * object.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.system.siso.modem.architecture.nil.VoidModemSystem;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.rates.ModemRates;
import de.dalroTra.system.siso.modem.setup.TransmissionPower;

public class VoidModem extends Modem {

    public VoidModem() {
        setName("None");
        setSignalType(ComplexSignalImpl.zero());
    }

    @Override
    public VoidModem build(ModemBuilder modemBuilder) {
        super.build(modemBuilder);

        // Runs before the systems are created and on every build, so each time this modem is built
        // it calls the transmission power override.
        setTransmissionPowerConstraint(modemBuilder.rates());

        // Modulator and demodulator are two distinct VoidModemSystem instances, not one shared
        // object.
        modulator = new VoidModemSystem();
        demodulator = new VoidModemSystem();

        return this;
    }

    /**
     * Makes a new TransmissionPower and calls setFullTransmissionPowerOverruleUser with 1.
     */
    private void setTransmissionPowerConstraint(ModemRates modemRates) {
        // The power constraint is back to full power:
        new TransmissionPower().setFullTransmissionPowerOverruleUser(1);
    }

}
