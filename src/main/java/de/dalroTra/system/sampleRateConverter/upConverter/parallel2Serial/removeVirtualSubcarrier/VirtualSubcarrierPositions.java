/*
 * Computes a two-index range near the middle of the given carrier count at construction. It takes
 * no virtual subcarrier count, and endIndex is always startIndex plus one.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.removeVirtualSubcarrier;

import de.dalroTra.core.util.IntValidator;

/**
 * Calculates the inner positions of the virtual subcarrier for a given number of carriers.
 */
public class VirtualSubcarrierPositions {

  private int startIndex, endIndex, carrier;

  public VirtualSubcarrierPositions(int carrier) {
    IntValidator.value(carrier).positive();

    this.carrier = carrier;
    calculateStartIndex(carrier);
  }

  private void calculateStartIndex(int carrier){
    // For example, 52 carriers give round(26.25) = 26 and an endIndex of 27.
    startIndex = Math.round((carrier+0.5f)/2f);
    endIndex = startIndex+1;
  }

  public int getStartIndex() {
    return startIndex;
  }

  public int getEndIndex() {
    return endIndex;
  }

  public int getCarrier() {
    return carrier;
  }
}
