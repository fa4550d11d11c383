/*
 * No-op hooks for before a measure activates and for plotting; a subclass can override either.
 */
package de.dalroTra.core.measure.base;

import de.dalroTra.measure.Parameters;

public class MeasureNotificationReceiver {

  public void notifyBeforeMeasureActivated(Parameters parameters) {
  }

  public void plot(Measure measure) {
  }


}
