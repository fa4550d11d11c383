/*
 * Signal logging parameters limited to analog sample types: the sample type selector offers
 * SampleTypeAnalog values and defaults to SHORT.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.property.measure.SelectProperty4Measure;
import de.dalroTra.signal.byte2Signal.SampleType;
import de.dalroTra.signal.byte2Signal.SampleTypeAnalog;

public class AnalogSignalLoggingParameters extends SignalLoggingParameters {
  private static final long serialVersionUID = 2111L;

  public AnalogSignalLoggingParameters() {
    // Runs after the base constructor, which already set SampleTypeComplex.SHORT through the
    // overridden getter below; this line replaces it with the analog default.
    getSampleType().setValue(SampleTypeAnalog.SHORT);
  }

  @Override
  public SelectProperty4Measure<SampleType> getSampleType() {

    // A new wrapper is built on each call, so the override also applies to calls made during base
    // construction.
    return new SelectProperty4Measure<SampleType>(this) {

      @Override
      protected SelectParameter createParameter() {
        SelectParameter sp = new SelectParameter("Sample type", SampleTypeAnalog.SHORT);
        sp.addOptions(SampleTypeAnalog.values());
        return sp;
      }
    };
  }
}
