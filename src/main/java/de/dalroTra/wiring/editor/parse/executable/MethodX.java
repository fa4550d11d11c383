/*
 * Invokes one reflected method on the object held by an ObjectId, with arguments built from parsed
 * items by Params. The three setters must be called before invoke(). invoke() first has Params
 * build typed arguments from the method's generic parameter types, then calls the method. The
 * static helper wires this up and reports how far Params advanced in the item array.
 */
package de.dalroTra.wiring.editor.parse.executable;

import de.dalroTra.wiring.editor.line.expression.InvocationResult;
import de.dalroTra.wiring.editor.parse.parts.ObjectId;
import de.dalroTra.wiring.editor.parse.parts.Params;
import de.dalroTra.wiring.editor.parse.util.MethodInvokationFailedException;

import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class MethodX {

  ObjectId objectId;
  Method m;
  Params params;

  public MethodX() {}

  public void setObj(ObjectId objectId) {
    this.objectId = objectId;
  }

  public void setMethod(Method m) {
    this.m = m;
  }

  public void setParams(Params params) {
    this.params = params;
  }

  /**
   * Must run before getObjects(), because create() fills the typed argument array and advances the
   * item cursor; setAccessible(true) turns off Java access checks for the call.
   */
  private void prepare() {
    Type[] types = m.getGenericParameterTypes();
    params.create(types);
    m.setAccessible(true);
  }

  public Object invoke() {
    Object ret = null;
    try {
      prepare();
      ret = m.invoke(objectId.getObject(), params.getObjects());
      return ret;
    } catch (Exception e) {
      throw new MethodInvokationFailedException("MethodInvokationFailed");
    }
  }


  public static InvocationResult invoke(ObjectId objectId, Method method, Params params) {
    MethodX m = new MethodX();
    m.setObj(objectId);
    m.setMethod(method);
    m.setParams(params);
    InvocationResult ret = new InvocationResult(m.invoke());
    // The caller resumes parsing at this index; Params4Inverse reports one more than plain Params.
    ret.i = params.getFinalPositionI();
    return ret;
  }
}
