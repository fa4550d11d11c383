/*
 * Unchecked parse error holding the failing item, the whole item list as context, and a message
 * field that callers set; toString() combines the three.
 */
package de.dalroTra.wiring.editor.parse.util;

public class ParsingException extends RuntimeException {
  private static final long serialVersionUID = -2306381754371873073L;

  public String errorItem;
  public String context;
  public String message;

  public ParsingException() {
    super();
  }

  /**
   * The context joins every item, each followed by a space; i must be a valid index into items.
   */
  public ParsingException(String items[], int i) {
    super();
    context = "";
    for (String item: items) {
      context += item + " ";
    }
    errorItem = items[i];
  }


  @Override
  public String toString() {
    return "Parsing error: " + message + " at '" + errorItem + "' in '" + context + "'";
  }



}
