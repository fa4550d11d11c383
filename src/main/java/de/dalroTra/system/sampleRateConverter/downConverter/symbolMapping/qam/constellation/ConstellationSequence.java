package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation;

/**
 * M = 2^bitsPerSymbol constellation points beginning with index 0. This class
 * does not enforce the result to be a rectangular QAM constellation.
 */
public class ConstellationSequence extends Constellation {

  private ConstellationPoint[] constellationPoints;

  /**
   * Count of points added so far; isInitialized() compares it with M.
   */
  private int position;

  public ConstellationSequence(int bitsPerSymbol) {
    super(bitsPerSymbol);
    constellationPoints = new ConstellationPoint[getM()];
  }

  public void add(ConstellationPoint constellationPoint) {
    // Points are kept in insertion order; adding more than M points throws
    // ArrayIndexOutOfBoundsException.
    constellationPoints[position++] = constellationPoint;
  }

  /**
   * Returns the backing array itself; writing through it, as the sorted subclass does, leaves
   * position unchanged.
   */
  public ConstellationPoint[] array() {
    return constellationPoints;
  }

  public boolean isInitialized() {
    if (position == getM()) {
      return true;
    } else {
      return false;
    }
  }
}
