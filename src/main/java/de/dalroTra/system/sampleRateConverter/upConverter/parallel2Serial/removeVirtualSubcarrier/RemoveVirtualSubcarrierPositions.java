/*
 * Computes, once at construction, a half-open index range [startIndex, endIndex) of virtual
 * subcarriers around the middle of a block, plus the remaining carrier count. The getters only
 * read these stored values.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier;

import de.dalroTra.core.util.IntValidator;

/**
 *
 *Calculates the inner positions of the virtual subcarrier for a given block length.
 *@see RemoveVirtualSubcarrierParallel2SerialOutSignal
 */
public class RemoveVirtualSubcarrierPositions {

  private int blockLength, virtualSubcarrier, carrier;

  private int startIndex, endIndex;


  public RemoveVirtualSubcarrierPositions(int blockLength, int virtualSubcarrier) {
    IntValidator.value(blockLength).name("blockLength").even();

    this.blockLength = blockLength;
    this.virtualSubcarrier = virtualSubcarrier;
    carrier = blockLength-virtualSubcarrier;
    calculateStartIndex(blockLength,virtualSubcarrier);
    calculateEndIndex(blockLength, virtualSubcarrier);
  }


  private void calculateStartIndex(int blockLength, int virtualSubcarriers){
    // Adds 0.5 before halving and rounding; a block of 64 with 12 virtual subcarriers gives
    // round(26.25) = 26, and 64 with 11 gives round(26.75) = 27.
    startIndex = Math.round((blockLength-virtualSubcarriers+0.5f)/2f);
  }


  private void calculateEndIndex(int blockLength, int virtualSubcarriers){
    // Uses the same rounding from the upper side; 64 and 12 give 38, so 38 − 26 = 12 indices are
    // removed, and 64 and 11 give round(37.75) = 38, so 11 are removed.
    endIndex = Math.round((blockLength+virtualSubcarriers+0.5f)/2f);
  }


  public int getStartIndex() {
    return startIndex;
  }


  public int getEndIndex() {
    return endIndex;
  }


  public int getBlockLength() {
    return blockLength;
  }


  public int getVirtualSubcarrier() {
    return virtualSubcarrier;
  }


  public int getCarrier() {
    return carrier;
  }
}
