/*
 * Turns one symbol's bits into a complex constellation value. map handles two special cases first
 * and only then delegates to mapImpl, which subclasses override. The base mapImpl searches the
 * points linearly for equal bits and returns a clone of the matching symbol.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationPoint;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

public class Bit2SymbolMapper {

  protected ConstellationSequence constellation;

  public Bit2SymbolMapper(ConstellationSequence constellation) {
    this.constellation = constellation;
  }

  public ComplexSignal map(Bits bits) {
	// Bits carrying no data are mapped to zero
    if (bits.isOff()) {
      return new ComplexSignalImpl(0, 0);
    }
    else if (bits.isTraining()) {
      // Training bits are mapped to the real unit symbol
      return new ComplexSignalImpl(1, 0);
    }
    else { // Default mapping
      // Reached only when no bit has digitalValue 0, since such bits were already handled as off
      // or training.
      return mapImpl(bits);
    }
  }

  protected ComplexSignal mapImpl(Bits bits) {
    for (ConstellationPoint symbol : constellation.array()) {
      if (bits.equals(symbol.getBits())) {
        return (ComplexSignal) ((Signal) symbol.getSymbol()).clone();
      }
    }
    // Thrown when no point's bits equal the input, for example when the bit count differs from the
    // constellation's.
    throw new RuntimeException("No symbol found for " + bits.toString());
  }
}
