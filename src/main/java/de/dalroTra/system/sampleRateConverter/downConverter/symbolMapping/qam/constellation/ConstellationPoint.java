/*
 * Pairs one bit pattern with its complex symbol; the mappers match or index by the bits and return
 * a clone of the symbol instead of this reference.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation;

import de.dalroTra.core.signal.ComplexSignal;

public class ConstellationPoint {

  private Bits bits;
  private ComplexSignal symbol;

  public ConstellationPoint(Bits bits, ComplexSignal symbol) {
    this.bits = bits;
    this.symbol = symbol;
  }

  public Bits getBits() {
    return bits;
  }

  public ComplexSignal getSymbol() {
    return symbol;
  }

  @Override
  public String toString() {
    return bits.toString() + " - (" + symbol + ")";
  }
}
