/*
 * Unchecked exception whose message can grow: add() returns a new exception with the old message,
 * a newline, then the extra message.
 */
package de.dalroTra.core.wiring;

public class ConnectionErrorException extends RuntimeException {

  private static final long serialVersionUID = 227341517072674707L;

  public ConnectionErrorException(String msg) {
    super(msg);
  }

  
  public ConnectionErrorException add(String msg) {
    return new ConnectionErrorException(getMessage() + "\n" + msg);
  }
}
