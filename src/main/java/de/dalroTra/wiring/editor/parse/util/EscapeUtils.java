/*
 * Converts between plain text and a form where selected characters are written as backslash-u
 * escapes, and back. escape() escapes a '-' directly before a digit and every delimiter inside
 * double quotes, dropping the quote marks themselves. unescape() turns each backslash-u plus four
 * hex digits back into its character, and ParseUtils.splitUnescapeTrim applies it after splitting.
 */
package de.dalroTra.wiring.editor.parse.util;

import de.dalroTra.wiring.editor.ParsingConstants;

public class EscapeUtils {

  public static String[] unescape(String[] items) {
    String ret[] = new String[items.length];
    for (int i=0; i<items.length; i++) {
      ret[i] = unescape(items[i]);
    }
    return ret;
  }

  public static String unescape(String lineStr) {

    StringBuilder line = new StringBuilder(lineStr);
    StringBuilder newLine = new StringBuilder();
    for (int i=0; i<line.length(); i++) {
      char c = line.charAt(i);
      if (c=='\\' && i+5<line.length() && line.charAt(i+1)=='u') {

        String unescpaped = codepoint2String(line.substring(i+2,i+6));
        newLine.append(unescpaped);
        i = i + 5;
      } else {
        newLine.append(c);
      }
    }
    return newLine.toString();
  }

  public static String escape(String lineStr) {

    StringBuilder line = new StringBuilder(lineStr);
    StringBuilder newLine = new StringBuilder();
    for (int i=0; i<line.length(); i++) {
      char c = line.charAt(i);
      // A '-' directly before a digit, as in -3, is replaced by its escape; other minus signs are
      // copied unchanged.
      if (c=='-' && i+1<line.length() && ParseUtils.isNumber(String.valueOf(line.charAt(i+1)))) {
        newLine.append(escape(line, i));
      } else if (c=='\"') {
        int endQuotes = line.indexOf("\"", i+1);
        // An unclosed quote takes the rest of the line as its content.
        if (endQuotes < 0) endQuotes = line.length();
        newLine.append(escapeQuotes(line.subSequence(i+1, endQuotes))); // TODO: Escaped quotes within string in regard to javaCode.
        // i lands on the closing quote and the loop increment skips it, so neither quote mark is
        // copied.
        i = endQuotes;
      } else {
        newLine.append(c);
      }
    }
    return newLine.toString();
  }

  private static String escapeQuotes(CharSequence inQuotes) {
    StringBuilder line = new StringBuilder(inQuotes);
    StringBuilder newLine = new StringBuilder();
    for (int i=0; i<line.length(); i++) {
      char c = line.charAt(i);
      if (ParsingConstants.isDelimiter(c)) {
        newLine.append(escape(line, i));
      } else {
        newLine.append(c);
      }
    }
    return newLine.toString();
  }


  public static String escape(StringBuilder line, int i) {
    // Formats the code point at i as backslash, 'u' and at least four lowercase hex digits.
    String unicode = String.format("\\u%04x", Character.codePointAt(line, i));
    return unicode;
  }

  public static String string2Codepoint(StringBuilder line, int i) {
    String codepoint = String.format("%04x", Character.codePointAt(line, i));
    return codepoint;
  }

  /**
   * Parses the hex text as a code point and returns it as a one- or two-char string.
   */
  public static String codepoint2String(String codepoint) {
    return String.valueOf(Character.toChars(Integer.parseInt(codepoint, 16)));
  }

}
