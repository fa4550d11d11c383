/*
 * Collects the settings for one modem through chained setters, then build() passes the builder to
 * the selected Modem, which reads back whatever it needs. The modem and pulse shape start from
 * their setup defaults, but rates and symbol start null. Call rates(...) and symbol(...) before
 * symbolDuration(), demodPulseShaperImpulseResponseEnergy() or any build() that uses them.
 */
package de.dalroTra.system.siso.modem.builder;

import de.dalroTra.core.parameters.parameter.privilege.ChangePrivilege;
import de.dalroTra.system.siso.modem.Modem;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShapeSetup;
import de.dalroTra.system.siso.modem.builder.rates.ModemRates;
import de.dalroTra.system.siso.modem.builder.rates.RfModemRates;
import de.dalroTra.system.siso.modem.modems.SelectModem;
import de.dalroTra.system.siso.modem.symbolMapping.SymbolMapping;

public class ModemBuilder {

  private Modem modem = new SelectModem().getValue();

  private ModemRates rates;
  private PulseShape pulsShape = new PulseShapeSetup().getValue();
  private SymbolMapping symbol;

  {
    // Sends the default through modem(...), so it passes SelectModem.setValue with INITIAL_CODE
    // privilege, just as a caller's choice would.
    modem(new SelectModem().getValue());
  }

  public ModemBuilder modem(Modem modem) {
    this.modem = new SelectModem().setValue(ChangePrivilege.INITIAL_CODE, modem).getValue();
    return this;
  }

  public ModemRates rates() {
    return rates;
  }

  public RfModemRates rfRates() {
    // The instanceof test is also false for null, so an unset rates field fails here with this
    // message rather than with a NullPointerException.
    if (!(rates() instanceof RfModemRates))
      throw new IllegalArgumentException("RfModemRates not ModemRates required for BandpassModem!");
    return (RfModemRates) rates;
  }

  public ModemBuilder rates(ModemRates rates) {
    this.rates = rates;
    return this;
  }

  public PulseShape pulsShape() {
    return pulsShape;
  }

  public ModemBuilder pulsShape(PulseShape pulsShape) {
    this.pulsShape = new PulseShapeSetup().setValue(pulsShape).getValue();
    return this;
  }

  public SymbolMapping symbol() {
    return symbol;
  }

  public ModemBuilder symbol(SymbolMapping symbol) {
    this.symbol = symbol;
    return this;
  }

  public double symbolDuration() {
    // Only symbol is checked; if rates is unset, the next line throws a plain
    // NullPointerException. Example: bit duration 1e-6 and 2 bits per symbol give 2e-6.
    if (symbol == null)
      throw new NullPointerException("Symbol not set - call symbol(SymbolMapping symbol) beforehand!");
    return rates.getBitDuration() * symbol.getBitPerSymbol();
  }

  public double demodPulseShaperImpulseResponseEnergy() {
    // Delegates to the rates object, so RfModemRates doubles the result.
    return rates.demodPulseShaperImpulseResponseEnergy(symbolDuration());
  }

  public Modem build() {
    return modem.build(this);
  }

}
