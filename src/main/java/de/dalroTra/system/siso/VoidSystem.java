package de.dalroTra.system.siso;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.SISOSystem;
import de.dalroTra.core.abstractSystem.SystemImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.core.wire.WireImpl;
import de.dalroTra.system.Wire;

/**
 * A placeholder system that is bypassed when connected, so no signal ever flows through it.
 */
public class VoidSystem extends SISOSystem {

  @MyDalrotra
  public VoidSystem() {
    name("VoidSystem");
  }

  @Override
  protected Signal getSignal(Signal input) {
    // Never called, because connect() wires the upstream system straight to the next one.
    throw new RuntimeException("May not be called!");
  }

  @Override
  public Wire connect(de.dalroTra.system.System toSystem) {
    // Connect in and out wire directly without system
    return shortCutSystem(toSystem.getImplementation());
  }

  /**
   * Reuses the incoming wire and reattaches it from the upstream system's port 0 to toSystem's
   * port 0. No wire passes through this system.
   */
  private Wire shortCutSystem(SystemImpl toSystem) {
    WireImpl inWire = getImplementation().getFromWC();
    SystemImpl fromSystem = getImplementation().getFromWC().getFromWC();

    inWire.initToPorts();
    inWire.connect(fromSystem, 0, toSystem, 0);
    return  inWire.getFacade();
  }
}
