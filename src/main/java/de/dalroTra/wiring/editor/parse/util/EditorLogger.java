/*
 * Builds a Java-like text rendering of parsed expressions, made of constructor lines and one
 * chained method call. One logger is kept per key object in a static map. commit(Expression)
 * merges a sub expression's logger into its parent, and commit() prints the collected text to
 * standard output. toString() joins the invocation entries after the first instance and adds the
 * counted closing brackets.
 */
package de.dalroTra.wiring.editor.parse.util;

import de.dalroTra.wiring.editor.line.ConstructorExpression;
import de.dalroTra.wiring.editor.line.expression.Expression;
import de.dalroTra.wiring.editor.parse.parts.Params;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditorLogger {

  private String firstInstance;
  private Deque<String> invokationEntries = new ArrayDeque<>();
  private int openBrackets = 0;
  int lastNested = 0;
  private List<String> creationLines = new ArrayList<>();
  private String assignee = "";

  /**
   * Keyed by the key object's equals and hashCode; a logger is created on first request and then
   * kept.
   */
  private static Map<Object, EditorLogger> loggers = new HashMap<>();

  public static EditorLogger getLogger(Object name) {
    EditorLogger logger = loggers.get(name);
    if (logger == null) {
      logger = new EditorLogger();
      loggers.put(name, logger);
    }
    return logger;
  }

  public void firstInstance(String firstInstance) {
    this.firstInstance = firstInstance;
  }

  /**
   * When nested equals the previous level, the newest entry is closed with ")" and no bracket is
   * counted; otherwise one more bracket stays open. Example: ("a",1) then ("b",1) leave entries b,
   * a) with one open bracket.
   */
  public void invokation(String invokation, int nested) {
    if (!checkCloseBracket(nested)) {
      openBrackets++;
    }
    // push() inserts at the head, so entries iterate newest first.
    invokationEntries.push(invokation);
    lastNested = nested;
  }

  private boolean checkCloseBracket(int nested) {
    if (nested == lastNested) {
      String invokation = poll() + ")";
      invokationEntries.push(invokation);
      return true;
    }
    return false;
  }

  private String poll() {
    String entry = invokationEntries.poll();
    return entry != null ? entry : "";
  }

  public void assignee(String message) {
    this.assignee = message;
  }

  public void creationLine(String message) {
    creationLines.add(message);
  }

  /**
   * Adds the constructor line only the first time an object is seen, and marks the object as
   * logged either way.
   */
  public void creationLine(ConstructorExpression def, Params params) {
    if (! def.getObjectId().hasConstructionLogged()) {
      creationLines.add(toConstructorString(def, params));
    }
    def.getObjectId().constructionLogged();
  }

  /**
   * Example: an Adder with id adder1 and parameters 3 and 4 gives "Adder adder1 = new Adder(3,
   * 4);".
   */
  public String toConstructorString(ConstructorExpression def, Params params) {
    String className = def.getObjectId().getObject().getClass().getSimpleName();
    return className + " " + def.getObjectId().getId() + " = new " + className + params.toStringObj() +";";
  }

  public String getCreationLines() {
    return ParseUtils.list(creationLines, "\n");
  }

  @Override
  public String toString() {
    if (firstInstance != null) {
      // The closing brackets and ";" are appended only when there is at least one entry, and the
      // replace removes a dot directly before ")".
      String ret = assignee + firstInstance + "." + ParseUtils.list(invokationEntries, ".", getClosingBrackets() + ";");
      return ret.replace(".)", ")");
    }
    return "";
  }

  /**
   * Consumes the counter, so a second toString() adds no closing brackets.
   */
  private String getClosingBrackets() {
    String ret = "";
    while (openBrackets > 0) {
      ret += ")";
      openBrackets--;
    }
    return ret;
  }

  /**
   * Appends the sub logger's entries at the tail, behind entries pushed at the head, and adds its
   * open bracket count; the sub logger keeps its own state.
   */
  public void commit(Expression subMethods) {
    EditorLogger subLogger = getLogger(subMethods);
    invokationEntries.addAll(subLogger.invokationEntries);
    creationLines.addAll(subLogger.creationLines);
    openBrackets += subLogger.openBrackets;
  }

  public void commit() {
    print(getCreationLines());
    print(toString());
  }

  private void print(String string) {
    if (string != null && ! string.equals("")) {
      System.out.println(string);
    }
  }

  public static void debug(String message) {
  }

}
