/*
 * Parameter set for the signal logging measure: number of samples, file number, sample type,
 * maximum amplitude and a hidden start-immediately switch, with a 280x70 meter window. Each getter
 * returns a new property wrapper bound to this object, and createParameter supplies the name,
 * default and range. The constructor's setValue calls therefore store initial values through those
 * wrappers, and createMeter ties the set to SignalLoggingMeter.
 */
package de.dalroTra.measure.signalLogging;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.IntParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.FixedIncrementMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.lib.MaxAmplitude;
import de.dalroTra.property.Switch;
import de.dalroTra.property.measure.DoubleProperty4Measure;
import de.dalroTra.property.measure.IntProperty4Measure;
import de.dalroTra.property.measure.SelectProperty4Measure;
import de.dalroTra.signal.byte2Signal.SampleType;
import de.dalroTra.signal.byte2Signal.SampleTypeComplex;
import de.dalroTra.util.windowSize.Size;

public class SignalLoggingParameters extends Parameters {
  private static final long serialVersionUID = 2111L;

  public SignalLoggingParameters() {
    setMeasureType("Signal logging");
    meterSize.setExplicitSize(new Size(280, 70));
    // Sets the same value as the parameter's own 2e6 default.
    getNsamps().setValue(2000000);
    getFileNo().setValue(0);
    getSampleType().setValue(SampleTypeComplex.SHORT);
    getMaxAmplitude().setValue(1.0);
  }

  @Override
  protected MeterI createMeter(Measure measure) {
    return new SignalLoggingMeter(measure);
  }

  public DoubleProperty4Measure getNsamps() {

    return new DoubleProperty4Measure(this) {

      @Override
      protected DoubleParameter createParameter() {
        // Holds whole counts from 1 to 1e9 in a double; 1e9 still fits the int that the file
        // creators cast it to.
        DoubleParameter parameter = new IntDoubleParameter("Number of samples", "", 2e6, new MinMaxIncrOsci(1e0, 1e9));
        return parameter;
      }
    };
  }

  public IntProperty4Measure getFileNo() {

    return new IntProperty4Measure(this) {

      @Override
      protected IntParameter createParameter() {
        // File number used in the default name samples_<no>.
        IntParameter parameter = new IntParameter("File no.", 0, new FixedIncrementMinMaxIncr(0, 10));
        return parameter;
      }
    };
  }

  public SelectProperty4Measure<SampleType> getSampleType() {

    return new SelectProperty4Measure<SampleType>(this) {

      @Override
      protected SelectParameter createParameter() {
        // Offers complex types only; AnalogSignalLoggingParameters overrides this getter with
        // analog types.
        SelectParameter sp = new SelectParameter("Sample type", SampleTypeComplex.SHORT);
        sp.addOptions(SampleTypeComplex.values());
        return sp;
      }
    };
  }

  /**
   * Passed to signal2Byte, which divides the samples by it, so a sample equal to it is written as
   * full scale (1.0, or Short.MAX_VALUE for shorts).
   */
  public MaxAmplitude getMaxAmplitude() {
    return new MaxAmplitude(this);
  }

  public SelectProperty4Measure<Switch> getStartImmediately() {

    return new SelectProperty4Measure<Switch>(this) {

      @Override
      protected SelectParameter createParameter() {
        SelectParameter sp = new SelectParameter("Start immediately", Switch.OFF);
        // Hidden from the UI: it is set from code, for example by
        // SignalLogging.startImmediately(), and the meter checks it once when built.
        sp.detailLevel(ParameterDetailLevel.HIDDEN);
        sp.addOptions(Switch.values());
        return sp;
      }
    };
  }
}
