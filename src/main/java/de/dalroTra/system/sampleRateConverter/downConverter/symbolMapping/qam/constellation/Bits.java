/*
 * Fixed-size buffer of one symbol's bits with one cursor shared by add and get. Neither checks
 * bounds, so going past size throws ArrayIndexOutOfBoundsException, and resetPosition must come
 * before the buffer is refilled or re-read.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.symbolMapping.qam.constellation;

import de.dalroTra.core.signal.DigitalSignal;

/**
 * Bits of one constellation symbol, each encoded as a digital signal.
 */
public class Bits {

  private final DigitalSignal[] bits;

  private int bitPosition;

  public Bits(int size) {
    bits = new DigitalSignal[size];
    resetPosition();
  }

  public void resetPosition() {
    bitPosition = 0;
  }

  public void add(DigitalSignal bit) {
    bits[bitPosition++] = bit;
  }

  public DigitalSignal get() {
    return bits[bitPosition++];
  }

  /**
   * Treats the first element as the most significant bit: 1011 gives 8 + 0 + 2 + 1 = 11.
   */
  public int getDecimal() {
    int index = 0;
    int factor = 1;
    for (int i = bits.length - 1; i >= 0; i--) {
      index += bits[i].binaryValue() * factor;
      factor *= 2;
    }
    return index;
  }

  public boolean isOff() {
    for (DigitalSignal bit : bits) {
      if (bit.digitalValue() != 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * True as soon as any bit has digitalValue 0, so a caller must test isOff first to tell all-zero
   * bits apart.
   */
  public boolean isTraining() {
    for (DigitalSignal bit : bits) {
      if (bit.digitalValue() == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Characters are added in string order, which getDecimal then reads from most significant down.
   */
  public static Bits createBits(String bitString) {
    Bits bits = new Bits(bitString.length());
    for (int i = 0; i < bitString.length(); i++) {
      DigitalSignal bit = DigitalSignal.zero().create(String.valueOf(bitString.charAt(i)));
      bits.add(bit);
    }
    return bits;
  }

  public static Bits createZeroBits(int count) {
    Bits bits = new Bits(count);
    for (int i = 0; i < count; i++) {
      DigitalSignal bit = DigitalSignal.zero().create("0");
      bits.add(bit);
    }
    return bits;
  }

  public DigitalSignal[] array() {
    return bits;
  }

  /**
   * Compares lengths, then elements with DigitalSignal.equals; this overloads rather than
   * overrides Object.equals.
   */
  public boolean equals(Bits aBits) {
    if (aBits.array().length != array().length) {
      return false;
    }
    for (int i = 0; i < array().length; i++) {
      if (!aBits.array()[i].equals(array()[i])) {
        return false;
      }
    }
    return true;
  }

  @Override
  public String toString() {
    String ret = "";
    for (DigitalSignal bit : bits) {
      ret += bit.toString();
    }
    return ret;
  }
}
