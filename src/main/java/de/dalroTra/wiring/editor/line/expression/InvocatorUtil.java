package de.dalroTra.wiring.editor.line.expression;

import de.dalroTra.core.window.property.propertyWindow.Text2Double;
import de.dalroTra.wiring.editor.parse.parts.Params;
import de.dalroTra.wiring.editor.parse.parts.Params4Inverse;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Invokes a method by name, trying each candidate method until one
 * accepts the parameters.
 */
public class InvocatorUtil {

  /**
   * Returns the first candidate that runs without throwing. If no candidate exists or all of them
   * throw, the result has success false.
   */
  public static InvocationResult invoke (String method, Expression expr){
    InvocationResult result = new InvocationResult();
    Params params;
    
    List<Method> methods;
    // A leading number means the parameter precedes the method name.
    if (Text2Double.isDouble(method)){ 
      params = new Params4Inverse (expr, expr.i);
      methods = expr.getObjectId().getMethod (expr.getNextItem());
    } else {
        methods = expr.getObjectId().getMethod (method);
        params = new Params(expr, expr.i + 1);
    }
    methods.size();
    for (Method m : methods) {
      try {
        result = expr.invoke (m, params);
      } catch (Exception e) {
        // Reset the parameter position so the next candidate reads the same items.
        params.rollback();
        EditorLogger.debug (e.toString());
        continue;
      }
      return result;
    }
    return result;
  }
}
