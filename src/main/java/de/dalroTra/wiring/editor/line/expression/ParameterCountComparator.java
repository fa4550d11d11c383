/*
 * Sorts executables by parameter count in descending order, so a three-parameter method comes
 * before a one-parameter one.
 */
package de.dalroTra.wiring.editor.line.expression;

import java.lang.reflect.Executable;
import java.util.Comparator;

public class ParameterCountComparator  implements Comparator<Executable> {

  public int compare (Executable m1, Executable m2) {
    return m2.getParameterCount() - m1.getParameterCount();
  }
}
