/*
 * Unchecked exception with a message, thrown when building arguments for or invoking a reflected
 * method fails.
 */
package de.dalroTra.wiring.editor.parse.util;

public class MethodInvokationFailedException extends RuntimeException {
  private static final long serialVersionUID = -2306381754371873073L;

  public MethodInvokationFailedException(String message) {
    super(message);
  }

}
