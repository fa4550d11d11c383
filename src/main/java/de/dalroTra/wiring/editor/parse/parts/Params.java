/*
 * Holds the item array of an expression and a cursor into it, and turns items into typed argument
 * objects for a reflected method. create() consumes one item per parameter type. It converts
 * double, int and String directly and builds any other type through a nested constructor
 * expression that may advance the cursor over several items. rollback() resets the cursor to the
 * position given at construction, and getFinalPositionI() reports where parsing continues.
 */
package de.dalroTra.wiring.editor.parse.parts;

import de.dalroTra.core.window.property.propertyWindow.Text2Double;
import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.line.expression.Expression;
import de.dalroTra.wiring.editor.line.expression.InvocationResult;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;
import de.dalroTra.wiring.editor.parse.util.MethodInvokationFailedException;

import java.lang.reflect.Type;

public class Params {
  public String[] item;
  // Typed parameter objects created by create(Type[])
  private ObjectId[] obj = new ObjectId[]{};
  public Expression expr;
  /**
   * Cursor into item; after create() it points at the last consumed item, not at the next one.
   */
  protected int i;
  public int iCommited;

  public Params(Expression methods, int i) {
    this.expr = methods;
    this.item = methods.item;
    this.i = i;
    this.iCommited = i;
  }

  public void rollback() {
    i = iCommited;
  }

  public Object[] getObjects() {
    Object[] ret = new Object[obj.length];
    int i = 0;
    for (ObjectId objectId: obj) {
      ret[i] = objectId.getObject();
      i++;
    }
    return ret;
  }

  /**
   * Example: types (double, int) starting at i=2 read item[2] and item[3], and i ends at 3. A
   * nested parameter moves i to the sub expression's position inside createParam, and the loop
   * increment continues from there. Too few items raise an index exception, which MethodX.invoke
   * turns into MethodInvokationFailedException.
   */
  public ObjectId[] create(Type[] types) {
    obj = new ObjectId[types.length];
    for (int k = 0; k < types.length; k++, i++) {
      obj[k] = createParam(item[i], types[k]);
    }
    i--; // i points to the last consumed item
    return obj;
  }

  /**
   * Return remaining input parameters like 1 2 in adder(3,4,1,2), separated by spaces.
   */
  public String getRemainingParams() {
    String ret = "";
    // Starts at obj.length, so the typed parameters are taken to fill the first items: with four
    // items and two typed parameters it joins item[2] and item[3], and the final substring drops
    // the trailing space.
    for (int i= obj.length; i<item.length; i++) {
      ret += item[i]+" ";
    }
    return ret.substring(0, ret.length()-1);
  }

  /**
   * Are there more items than typed parameters?
   */
  public boolean hasRemainingParams() {
    if (obj.length < item.length) {
      return true;
    }
    return false;
  }

  private ObjectId createParam(String param, Type type) {
    // Chooses the conversion by type name; the int case casts the parsed double, truncating toward
    // zero, so 2.7 becomes 2.
    switch(type.getTypeName()) {
    case "double":
      return new ObjectId(param, Text2Double.getDouble(param));
    case "int":
      return new ObjectId(param, (int)Text2Double.getDouble(param));
    case "java.lang.String":
      return new ObjectId(param, param);
    default:
      // other types are created by a sub expression
      InvocationResult result = createParamObject(type, param);
      i = result.i;
      return new ObjectId(param, result.ret);
    }
  }

  /**
   * Creates the parameter object by a sub expression of the required type, starting at the current item.
   */
  private InvocationResult createParamObject(Type type, String param) {
    // Builds a sub expression at the current cursor with the parameter text as its id, asks it for
    // an object of the required type, checks that type, and adopts the sub expression's end
    // position.
    InvocationResult result = new InvocationResult();
    ConstructorExpression subConstructorAndMethods = this.expr.createSubConstructorAndMethods(new ObjectId().setId(param), i);
    subConstructorAndMethods.setRequiredType(type);
    Object ret = subConstructorAndMethods.createInvokeObject();
    checkType(ret, type, param);
    this.i = subConstructorAndMethods.getI();
    result.ret = ret;
    result.i = subConstructorAndMethods.getI();

    // Merges the sub expression's log into this expression's logger so the nested construction
    // appears in the printed output.
    EditorLogger.getLogger(expr).commit(subConstructorAndMethods);

    return result;
  }

  /**
   * A null result, an unresolvable type name or a mismatching class all end in the same
   * MethodInvokationFailedException.
   */
  private void checkType(Object ret, Type type, String param) {
    try {
      Class<?> paramType = getClassForName( type);
      if (!paramType.isAssignableFrom(ret.getClass())) {
        throw new MethodInvokationFailedException("Cannot create "+type+" from " + param + ".");
      }
    } catch (Exception e) {
      throw new MethodInvokationFailedException("Cannot create "+type+" from " + param + ".");
    }
  }

  /**
   * Resolves the raw class; for a parameterized name like java.util.List<java.lang.String> it
   * retries with the part before '<', and returns null if that lookup fails too.
   */
  private Class<?> getClassForName(Type type) {
    Class<?> paramType = null;
    try {
      paramType = Class.forName(type.getTypeName());
    } catch (ClassNotFoundException e) {
      try {
        // generic type: strip the type arguments
        int i = type.getTypeName().indexOf('<');
        paramType = Class.forName(type.getTypeName().substring(0,i));
      } catch (ClassNotFoundException e1) {
        e1.printStackTrace();
      }
    }
    return paramType;
  }

  @Override
  public String toString() {
    String ret = "";
    String delimiter = ", ";
    // Lists items from the cursor onward, comma separated: items a b c with i=1 give "b, c".
    for (int i=this.i; i<item.length; i++) {
      ret += item[i] + delimiter;
    }
    if (ret.endsWith(delimiter)) {
      ret = ret.substring(0, ret.length()-delimiter.length());
    }
    return ret;
  }

  /**
   * Renders the ids of the typed parameters, e.g. "(3, 4)", for EditorLogger's constructor lines.
   */
  public String toStringObj() {
    if (obj.length == 0) {
      return "()";
    }
    String ret = "(";
    for (ObjectId para: obj) {
      ret += para.id + ", ";
    }
    return ret.substring(0, ret.length()-2) + ")"; // strip the last ", "
  }

  public int getTypedLength() {
    return obj.length;
  }

  public int getFinalPositionI() {
    return i;

  }

}
