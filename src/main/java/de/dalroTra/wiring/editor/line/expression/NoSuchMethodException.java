/*
 * Unchecked exception whose message is "NoSuchMethod: " followed by the method name.
 */
package de.dalroTra.wiring.editor.line.expression;

public class NoSuchMethodException extends RuntimeException {

  private static final long serialVersionUID = 1L;
  
  public NoSuchMethodException (String method)  {
    super ("NoSuchMethod: " + method);
  }

}
