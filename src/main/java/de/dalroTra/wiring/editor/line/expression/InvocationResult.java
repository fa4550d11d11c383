/*
 * Carries a call's return value, its success flag and the token index where parsing stopped; only
 * the Object constructor marks success.
 */
package de.dalroTra.wiring.editor.line.expression;

public class InvocationResult {
  
  public Object ret = null;
  public boolean success = false;
  public int i; // <-- end position of just invoked method.
  
  public InvocationResult (Object ret) {
    this.ret = ret;
    this.success = true;
  }
  public InvocationResult () {
    
  }
  public InvocationResult (int i) {
    this.i = i;
  }
}
