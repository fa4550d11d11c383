package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol;

import de.dalroTra.core.signal.AnalogSignal;
import de.dalroTra.property.system.SelectProperty;
import de.dalroTra.setup.select.SelectQamConstellation;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellations.QamConstellation;

/**
 * Variant of Bit2Symbol whose output is a real AnalogSignal rather than a complex signal.
 */
public class Bit2RealSymbol extends Bit2Symbol {

  public Bit2RealSymbol(QamConstellation constellation) {
    // The argument is evaluated before the chained constructor runs, so setValue happens before
    // any superclass constructor reads the selected constellation.
    this(new SelectQamConstellation().setValue(constellation));
  }

  private Bit2RealSymbol(SelectProperty<QamConstellation> dummy) {
    // Following methods depend on the constellation property and must
    // therefore be instantiated after the activation of the property.
    this();
  }

  public Bit2RealSymbol() {
    // Use real signal type
    super.getImplementation().setSignalType(AnalogSignal.zero());
  }

  @Override
  public AnalogSignal getSignal() {
    // Cast to real value
    return new AnalogSignal(super.getSignal().analogValue());
  }
}
