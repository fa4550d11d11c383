/*
 * Evaluates a chain of method-call tokens against one object. Each token after the cursor i is
 * resolved through InvocatorUtil, which invokes it on the object held in objectId and moves i past
 * the parameters it used. When a call returns a value, a nested Expression sharing the same item
 * array continues the chain on that value, and its final cursor is adopted. A failed call stops
 * the walk.
 */
package de.dalroTra.wiring.editor.line.expression;

import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.parse.executable.MethodX;
import de.dalroTra.wiring.editor.parse.parts.ObjectId;
import de.dalroTra.wiring.editor.parse.parts.Params;
import de.dalroTra.wiring.editor.parse.parts.Parser;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;
import de.dalroTra.wiring.editor.parse.util.ParsingException;

import java.lang.reflect.Method;

public class Expression implements Parser {
  
  protected ObjectId objectId;
  /**
   * Token array shared by reference with every sub-expression; i indexes the current token in it.
   */
  public String item[];
  protected int i;
  /**
   * Nesting depth; only createSubConstructorAndMethods increases it, and firstInstance is logged
   * only at depth 0.
   */
  protected int nested;
  
  public void setObjectId(ObjectId objectId) {
    this.objectId = objectId;
  }
  
  public ObjectId getObjectId() {
    return objectId;
  }
  
  public Params getParams () {
    return new Params (this, i+1);
  }
 
  public Params getParams(int pos){
	return new Params (this, pos);
  }
  
  public int getI () {
    return i;
  }
  
  protected InvocationResult invoke () {
    // With no token after i, returns an unsuccessful result pointing at the last index.
    if (i >= item.length-1) { return new InvocationResult(item.length-1); } // nothing to invoke.
    if (nested == 0) { EditorLogger.getLogger(this).firstInstance(objectId.getId()); }
    InvocationResult result = new InvocationResult (i);
      
    i++; // setup method item.
    
    while (i < item.length) {
      String method = item[i];
      result = InvocatorUtil.invoke (method, this);
      
      if (result.ret != null) {
        ObjectId objectId = new ObjectId (result.ret);
        Expression subMethods = createSubMethods (objectId);
        InvocationResult subResult = subMethods.invoke();
        // Adopt the sub-expression's cursor so this loop resumes after the tokens it consumed.
        i = subResult.i;
        result.i = subResult.i;
        EditorLogger.getLogger(this).commit(subMethods);
        assign2Left(result,subResult);
      }
      // Step back so i and result.i point to the token before the one that failed.
      if (!result.success) { i--; result.i = i; return result; }
      i++;
    }
    return result;
  }
  
  protected void assign2Left (InvocationResult result, InvocationResult subResult) {
    // Prefers the nested result when the current object's class accepts it, otherwise the direct
    // return value.
    if (subResult.ret != null && objectId.getObject().getClass().isAssignableFrom(subResult.ret.getClass())) {
      objectId.updateObject (subResult.ret);
      result.ret = subResult.ret;
    } else if (objectId.getObject().getClass().isAssignableFrom(result.ret.getClass())) {
      objectId.updateObject (result.ret);
    }
  }
  
  
  private Expression createSubMethods (ObjectId objectId) {
    Expression methods = new Expression();
    methods.setObjectId(objectId);
    methods.item = this.item;
    methods.i = i ;
    methods.nested = nested;
    return methods;
  }
  
  
  public ConstructorExpression createSubConstructorAndMethods (ObjectId objectId, int i) {
    ConstructorExpression ret = new ConstructorExpression();
    ret.setObjectId(objectId);
    ret.item = this.item;
    ret.i = i;
    ret.nested = nested+1;
    return ret;
  }
  
  protected InvocationResult invoke (Method m, Params params) {
    InvocationResult ret = MethodX.invoke (getObjectId(), m, params);
    paramsUsed (params);
    // paramsUsed has already moved i to the last parameter token.
    ret.i = i;
    EditorLogger.getLogger(this).invokation(m.getName() + params.toStringObj(), nested);
    return ret;
  }
  
  
  public void paramsUsed (Params params) {
    i = params.getFinalPositionI();
  }
  
  protected String getNextItem () {
    return item[i+1];
  }
  
  public ParsingException getParsingError() {
    return new ParsingException (item, i);
  }
}
