/*
 * Base for every modem variant. Each subclass's build calls this build to keep the builder, then
 * fills the modulator and demodulator fields. Settings are not copied; the accessors forward to
 * the stored builder each time they are called.
 */
package de.dalroTra.system.siso.modem;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.builder.rates.ModemRates;
import de.dalroTra.system.siso.modem.interfaces.BaseBandModem;
import de.dalroTra.system.siso.modem.symbolMapping.SymbolMapping;

/*
 * A Modem holds a modulator and a demodulator, built from a ModemBuilder.
 */
public abstract class Modem {

    /**
     * Package-private so that subclasses in this package can assign it in their build. It stays
     * null until a subclass's build runs.
     */
    BaseBandModem modulator;
    BaseBandModem demodulator;

    /**
     * Null until build runs. symbol(), rates() and pulseShape() dereference it, so they need build
     * first.
     */
    ModemBuilder modemBuilder;

    private String name;
    private Signal signalType;

    /**
     * Only stores the builder and returns this for chaining. Subclasses call it before creating
     * their systems.
     */
    public Modem build(ModemBuilder modemBuilder) {
        this.modemBuilder = modemBuilder;
        return this;
    }

    public BaseBandModem modulator() {
        return modulator;
    }

    public BaseBandModem demodulator() {
        return demodulator;
    }

    public SymbolMapping symbol() {
        return modemBuilder.symbol();
    }

    public ModemRates rates() {
        return modemBuilder.rates();
    }

    public PulseShape pulseShape() {
        return modemBuilder.pulsShape();
    }

    public Signal getSignalType() {
        return signalType;
    }

    public void setSignalType(Signal signalType) {
        this.signalType = signalType;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the name given by setName, or null for a subclass that never sets one.
     */
    @Override
    public String toString() {
        return name;
    }
}
