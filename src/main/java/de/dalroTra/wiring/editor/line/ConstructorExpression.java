package de.dalroTra.wiring.editor.line;

import de.dalroTra.system.Source;
import de.dalroTra.wiring.editor.ParsingConstants;
import de.dalroTra.wiring.editor.line.expression.Expression;
import de.dalroTra.wiring.editor.line.expression.InvocationResult;
import de.dalroTra.wiring.editor.parse.creation.InstanceCache;
import de.dalroTra.wiring.editor.parse.creation.InstanceProvider;
import de.dalroTra.wiring.editor.parse.parts.ObjectId;
import de.dalroTra.wiring.editor.parse.util.EditorLogger;
import de.dalroTra.wiring.editor.parse.util.MethodInvokationFailedException;
import de.dalroTra.wiring.editor.parse.util.ParseUtils;

import java.lang.reflect.Type;

/**
 * Parses "name params..." into an object id and parameters, then creates the instance and invokes
 * the parameters on it.
 */
public class ConstructorExpression extends Expression {
  
  String line;
  
  Type requiredType;
  
  public ConstructorExpression() {}
  
  public ConstructorExpression(String line) {
    // Unit suffixes become parameter names, e.g. "5kHz" becomes "5k frequency" and "3V" becomes "3
    // amplitude". The replacement applies only where "Hz" or capital "V" follows a number.
    line = preprocess(line);
    this.line = line;
    
    // start parsing
    item = ParseUtils.splitUnescapeTrim(line, ParsingConstants.CONSTRUCTOREXPRESSION_DELIMITER);
    objectId = new ObjectId().setId(item[0]);
    getParams();
  }

  protected String preprocess(String line) {
    line = ParseUtils.normalize(line);
    // A number may follow an escaped minus and have an exponent, e.g. "-1V" or "1e-3V".
    String number = "(?:\\b|(?<=\\\\u002d))(\\d[\\d.]*(?:[eE](?:\\\\u002d)?\\d+)?[a-zA-Z]?)";
    line = line.replaceAll(number + "Hz", "$1 frequency");
    line = line.replaceAll(number + "V", "$1 amplitude");
    return line;
  }

  public de.dalroTra.system.System createInvokeSystem() {
    return (de.dalroTra.system.System) createInvoke(InstanceProvider.SYSTEM);
  }
  
  public Source createInvokeSource() {
    return (Source) createInvoke(InstanceProvider.SOURCE);
  }
  
  public Object createInvokeObject() {
    return createInvoke(InstanceProvider.OBJECT);
  }

  public Object createInvoke(InstanceProvider provider) {
    // The instance from InstanceCache for this expression and provider must be set before
    // invoke(), which works on that object.
    getObjectId().setObject(InstanceCache.getInstance(this, provider));
    InvocationResult result = invoke();
    
    // Only the outermost expression (nested == 0) commits the log, so nested expressions add to
    // the same entry.
    if (nested == 0) {
      EditorLogger.getLogger(this).commit();
      // An item of the line that no method took fails the line; a nested expression leaves the
      // rest to its caller.
      if (!result.success && result.i < item.length - 1)
        throw new MethodInvokationFailedException("Cannot call '" + item[result.i + 1] + "' on '" + getObjectId() + "'.");
    }
    return getObjectId().getObject();
  }

  @Override
  public String toString() {
    // Shows the item at the current index i, in quotes.
    return "\"" + item[i] + "\"";
  }

  public void setRequiredType(Type type) {
    requiredType = type;
  }

  public Type getRequiredType() {
    return requiredType;
  }
  
  /**
   * Returns false when no type is required or the name cannot be loaded. A parameterised type name
   * such as "java.util.List<java.lang.String>" cannot be loaded by Class.forName either.
   */
  public boolean isEnum() {
    if (getRequiredType() == null) {
      return false;
    }
    try {
      return Class.forName(getRequiredType().getTypeName()).isEnum();
    } catch (ClassNotFoundException e) {
      return false;
    }
  }
  
  /**
   * Returns null when the type name cannot be loaded.
   */
  public Class<?> getEnumType() {
    try {
      return Class.forName(getRequiredType().getTypeName());
    } catch (ClassNotFoundException e) {
      return null;
    }
  }
  
}
