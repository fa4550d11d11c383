/*
 * Params variant whose final position is one past the last consumed item, so parsing resumes at
 * the following item.
 */
package de.dalroTra.wiring.editor.parse.parts;

import de.dalroTra.wiring.editor.line.expression.Expression;

public class Params4Inverse extends Params {

  public Params4Inverse(Expression methods, int i) {
    super(methods, i);
  }

  @Override
  public int getFinalPositionI() {
    return i+1;

  }

}
