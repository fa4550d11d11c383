/*
 * Constant-time variant of Bit2SymbolMapper that finds the symbol by the decimal value of its
 * bits.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.bit2Symbol;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.BinaryCodeSortedConstellationSequence;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.Bits;
import de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation.ConstellationSequence;

/**
 * A symbol mapper that supports binary sorted constellation diagrams of M=2^n.
 */
public class QuickBit2SymbolMapper extends Bit2SymbolMapper {

  public QuickBit2SymbolMapper(ConstellationSequence constellation) {
    // Re-sorts the points so that the array index equals the bit code; for example, bits 0110 sit
    // at index 6.
    super(new BinaryCodeSortedConstellationSequence(constellation));
  }

  @Override
  protected ComplexSignal mapImpl(Bits bits) {
    try {
      return (ComplexSignal) ((Signal) constellation.array()[bits.getDecimal()].getSymbol()).clone();
    } catch (ArrayIndexOutOfBoundsException e) {
      throw new RuntimeException("No symbol found for " + bits.toString());
    }
  }
}
