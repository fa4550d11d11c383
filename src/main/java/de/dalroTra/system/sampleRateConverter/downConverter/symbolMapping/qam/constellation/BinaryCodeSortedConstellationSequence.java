package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation;

/**
 * Constellation sorted by binary code for 0 ... M - 1. This allows direct
 * decimal indexing for bit-to-symbol mapping.
 */
public class BinaryCodeSortedConstellationSequence extends ConstellationSequence {

  public BinaryCodeSortedConstellationSequence(ConstellationSequence constellationSequence) {
    super(constellationSequence.getBitsPerSymbol());
    // A duplicate bit pattern overwrites the earlier point. A pattern whose value reaches M throws
    // ArrayIndexOutOfBoundsException.
    sort(constellationSequence);
  }

  private void sort(ConstellationSequence constellation) {
    for (ConstellationPoint constellationPoint : constellation.array()) {
      int index = constellationPoint.getBits().getDecimal();
      array()[index] = constellationPoint;
    }
  }
}
