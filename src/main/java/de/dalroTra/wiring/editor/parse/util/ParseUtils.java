/*
 * Static string helpers for the editor parser: splitting with trimming and optional unescaping,
 * digit tests, suffix removal, joining with a delimiter, and normalizing or compressing text for
 * matching. The only state is two precompiled patterns.
 */
package de.dalroTra.wiring.editor.parse.util;

import java.util.regex.Pattern;

public class ParseUtils {

  public static String[] trim(String[] items) {
    String ret[] = new String[items.length];
    for (int i=0; i<items.length; i++) {
      ret[i] = items[i].trim();
    }
    return ret;
  }

  public static String[] splitUnescapeTrim(String text, String delimiter) {
    // The delimiter is a regular expression for String.split, so "(" must be passed escaped; split
    // drops trailing empty strings.
    return trim(EscapeUtils.unescape(text.split(delimiter)));   // split "(" etc.
  }

  /**
   * Split and trim without unescaping.
   */
  public static String[] splitTrim(String text, String delimiter) {
    return trim(text.split(delimiter));   // split "(" etc.
  }

  /*
   * single character
   */
  private static Pattern singleNumber = Pattern.compile("[0-9]");

  public static boolean isNumber(String value) {
    if (value!=null && singleNumber.matcher(value).matches())  { return true; }
    return false;
  }

  public static boolean isNumber(char c) {
    return singleNumber.matcher(String.valueOf(c)).matches();
  }

  /*
   * Multiple, whole characters
   */
  private static Pattern onlyNumbers = Pattern.compile("^[0-9]*$");

  /**
   * The * also accepts the empty string, while null gives false.
   */
  public static boolean isOnlyNumbers(String value) {
    if (value!=null && onlyNumbers.matcher(value).matches())  { return true; }
    return false;
  }

  public static char getLastChar(String value) {
    return value.charAt(value.length()-1);
  }

  /**
   * Strips digits one at a time: "adder12" becomes "adder". The input must contain a non-digit,
   * because getLastChar runs on the shrinking string.
   */
  public static String removeNumbersAtEnd(String value) {
    String ret = value;
    while (ParseUtils.isNumber(ParseUtils.getLastChar(ret))) {
      ret = ret.substring(0, ret.length()-1);
    }
    return ret;
  }

  public static String removeAtEnd(String ret, String suffix) {
    if (ret.endsWith(suffix)) {
      ret = ret.substring(0, ret.length()-suffix.length());
    }
    return ret;
  }

  /**
   * Example: {"a","b"} with ", " gives "a, b"; the trailing delimiter is cut off.
   */
  public static String list(String items[], String delimiter) {
    String ret = "";
    for (String item: items) {
      ret += item + delimiter;
    }
    if (ret.endsWith(delimiter)) {
      ret = ret.substring(0, ret.length()-delimiter.length());
    }
    return ret;
  }

  public static String list(Iterable<String> items, String delimiter) {
    return list(items, delimiter, "");
  }


  /**
   * The suffix is added only to non-empty results; EditorLogger uses this to append closing
   * brackets and ";" only when there are entries.
   */
  public static String list(Iterable<String> items, String delimiter, String suffixIfNotEmpty) {
    String ret = "";
    for (String item: items) {
      ret += item + delimiter;
    }
    if (ret.endsWith(delimiter)) {
      ret = ret.substring(0, ret.length()-delimiter.length());
    }
    if (ret.length() > 0) {
      ret = ret + suffixIfNotEmpty;
    }
    return ret;
  }

  /**
   * Lines containing "String" come back unchanged. Otherwise ':', brackets and commas become
   * spaces, so "adder(3,4)" becomes "adder 3 4 ". One replace pass turns each pair of spaces into
   * one, so longer runs can remain.
   */
  public static String normalize(String line) {
    if (line.contains("String")) {
      return line;
    }

    line = line.replace(":", " ");
    line = line.replace("(", " ");
    line = line.replace(")", " ");
    line = line.replace(",", " ");
    line = line.replace("  ", " ");
    return line;
  }

  /**
   * Trimmed, lower case and without spaces.
   */
  public static String getCompressed(String displayTest) {
    // Example: " Rect Lowpass " gives "rectlowpass".
    String key = displayTest.trim().toLowerCase();
      return key.replaceAll(" ", "");
  }


}
