/*
 * Abstract composite with one input and one output that owns a single PulseShaperWrapper and
 * forwards pulse-shape selection and lookup to it. The constructor stores the ModemBuilder before
 * it calls the subclass factory createPulseShaper, so overrides can read modem while their own
 * fields still hold defaults.
 */
package de.dalroTra.system.siso.modem.architecture.baseband;

import de.dalroTra.core.abstractSystem.SystemComposite;
import de.dalroTra.system.siso.modem.builder.ModemBuilder;
import de.dalroTra.system.siso.modem.builder.pulsShape.PulseShape;
import de.dalroTra.system.siso.modem.interfaces.BaseBandModem;
import de.dalroTra.system.siso.modem.pulseShape.PulseShaperWrapper;

public abstract class BaseBandModemImpl extends SystemComposite implements BaseBandModem {

  protected ModemBuilder modem;

  public BaseBandModemImpl(ModemBuilder modemBuilder) {
    super(1, 1);
    modem = modemBuilder;
    // This must come after the assignment of modem, because every shown createPulseShaper reads
    // it.
    pulseShaper = createPulseShaper();
  }

  protected abstract PulseShaperWrapper createPulseShaper();


  public  void setPulseShape(PulseShape pulseShape) {
    pulseShaper.setPulseShape(pulseShape);
  }

  public void createPulseShaperSwitch() {
    pulseShaper.createPulseShaperSwitch();
  }

  /**
   * Returns this so that calls can be chained on the modem.
   */
  public BaseBandModem switch2PulseShape(PulseShape pulseShape) {
    pulseShaper.switch2PulseShape(pulseShape);
    return this;
  }

  @Override
  public de.dalroTra.system.System getPulseShaper() {
   return pulseShaper.getPulseShaper();
  }

  public PulseShape getPulseShape() { return  pulseShaper.getPulseShape(); }



// == == == == == == == == == == == == == == == == == Attributes ==============

  private PulseShaperWrapper pulseShaper;

}
