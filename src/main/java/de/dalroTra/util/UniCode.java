/*
 * Holds Unicode strings for Greek letters, arrows and other symbols, and builds subscript digit
 * strings for whole numbers from the single-digit subscripts in getSubscript0Till9.
 */
package de.dalroTra.util;

public class UniCode {

  public static final String MICRO = "\u00B5";
  public static final String OMEGA_SMALL = "\u03C9";
  public static final String DELTA_CAPITAL = "\u0394";

  public static final String ARROW_UPWARDS = "\u2191";
  public static final String ARROW_DOWNWARDS = "\u2193";

  public static final String SUPERSCRIPT_TWO = "\u00B2";
  public static final String SMALL_LETTER_S_CIRCUMFLEX = "\u015D";
  public static final String SMALL_LETTER_LAMBDA = "\u03BB";

  private UniCode() {}

  public static final String test = "²";

  /**
   * Builds the subscript from at most two digits: 12 gives digit1 = 1, so "₁", and then 12 % 10 =
   * 2 adds "₂", giving "₁₂"; 7 gives just "₇".
   */
  public static String getSubscript(int i) {
    String uniCode = "";
    if (i > 9) {
      int digit0 = i % 10;
      int digit1 = (i - digit0) / 10;

      uniCode = getSubscript0Till9(digit1);
    } else {
      int digit0 = i;
    }
    uniCode = uniCode + getSubscript0Till9(i % 10);
    return uniCode;
  }

  private static String getSubscript0Till9(int i) {
    switch (i) {
      case 0:
        return "₀";
      case 1:
        return "₁";
      case 2:
        return "₂";
      case 3:
        return "₃";
      case 4:
        return "₄";
      case 5:
        return "₅";
      case 6:
        return "₆";
      case 7:
        return "₇";
      case 8:
        return "₈";
      case 9:
        return "₉";
      default:
        // Reached from getSubscript for values above 99, where the tens digit is 10 or more, and
        // for negative values, where i % 10 is negative.
        throw new IllegalArgumentException(
            "getSubscript0_9: " + i + " is not allowed, must be 0, ..." + "" + "9.");
    }
  }
}
