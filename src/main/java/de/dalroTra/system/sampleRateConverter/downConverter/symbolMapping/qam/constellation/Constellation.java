/*
 * Holds the bits per symbol of a constellation and derives M and its rounded square root from it;
 * with M = 16, getSqrtM returns 4.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation;

import de.dalroTra.core.util.Math2;

public abstract class Constellation {

  private int bitsPerSymbol;

  public Constellation(int bitsPerSymbol) {
    this.bitsPerSymbol = bitsPerSymbol;
  }

  public int getBitsPerSymbol() {
    return bitsPerSymbol;
  }

  public int getM() {
    return Math2.powBaseTwo(bitsPerSymbol);
  }

  public int getSqrtM() {
    return (int) Math.round(Math.sqrt(getM()));
  }
}
