package de.dalroTra.wiring.editor.line;

import de.dalroTra.wiring.editor.line.expression.InvocationResult;

public class AssignmentConstructorExpression extends ConstructorExpression {
  
  private Object lastSubObject;

  public AssignmentConstructorExpression(String line) {
    super(line);
  }
  
  
  // remember the last sub result (or the result if there is none) instead of assigning it
  @Override
  protected void assign2Left(InvocationResult result, InvocationResult subResult) {
    lastSubObject = subResult.ret;
    if (lastSubObject == null) {
      lastSubObject = result.ret;
    }
  }
  
  public Object getLastSubObject() {
    // Falls back to the object created for this expression when assign2Left never ran or both
    // results were null.
    if (lastSubObject == null) return objectId.getObject();
    return lastSubObject;
  }
  
}
