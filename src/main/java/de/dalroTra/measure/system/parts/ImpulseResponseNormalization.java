/*
 * Selects how impulse response samples are scaled and which amplitude unit the scope shows. DIRAC
 * keeps samples unchanged with no unit; CONTINUOUS divides them by the sampling time and uses Hz.
 */
package de.dalroTra.measure.system.parts;

import de.dalroTra.core.signal.Signal;

public enum ImpulseResponseNormalization {
  DIRAC("Dirac", "") {
    @Override
    public Signal normalize(Signal signal, double samplingTime) {
      return signal;
    }
  },
  CONTINUOUS("Continuous", "Hz") {
    @Override
    public Signal normalize(Signal signal, double samplingTime) {
      // E.g. a sample of 0.5 at a 1 ms sampling time becomes 500.
      return signal.times(1.0/ samplingTime);
    }
  };
  
  private String name;
  private String baseUnit;
  
  private ImpulseResponseNormalization(String name, String baseUnit) {
    this.name = name;
    this.baseUnit = baseUnit;
  }
  
  public String toString() {
    return getBaseUnit() + " (" + name + ")";
  }

  public String getBaseUnit() {
    return baseUnit;
  }

  public abstract Signal normalize(Signal signal, double samplingTime);
}
