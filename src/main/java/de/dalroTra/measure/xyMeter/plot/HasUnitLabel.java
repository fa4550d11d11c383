/*
 * Labels every everyNthUnit-th tick: the result is true when nb plus the offset i divides evenly
 * by everyNthUnit.
 */
package de.dalroTra.measure.xyMeter.plot;

public class HasUnitLabel {
  int i = 0;
  int everyNthUnit;


  public HasUnitLabel(int everyNthUnit) {
    this.everyNthUnit = everyNthUnit;
  }

  public boolean hasUnitLabel(int nb) {
    if ((nb + i) % everyNthUnit == 0) {
      return true;
    }
    return false;
  }
}
