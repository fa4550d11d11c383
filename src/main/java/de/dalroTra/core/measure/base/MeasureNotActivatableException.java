/*
 * Unchecked exception for a measure that cannot activate; SynchronousMeasure.activate catches it
 * and does nothing.
 */
package de.dalroTra.core.measure.base;

public class MeasureNotActivatableException extends RuntimeException {
  private static final long serialVersionUID = 1L;

}
