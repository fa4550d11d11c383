/*
 * Defines the parameter set of the USRP transmit measure: carrier frequency, block size, maximum
 * amplitude, read-only sampling rate, gain and a start-immediately switch. Its measure is created
 * by the asynchronous transmit factory and metered by a TransmitMeter. The meter reads these
 * values when it initializes the device and when it scales samples. Each getter returns a new
 * property wrapper bound to this set, whose createParameter supplies the default value and limits.
 */
package de.dalroTra.measure.transmit;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.MeterI;
import de.dalroTra.core.parameters.parameter.DoubleParameter;
import de.dalroTra.core.parameters.parameter.IntDoubleParameter;
import de.dalroTra.core.parameters.parameter.ParameterDetailLevel;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.parameters.parameter.scrollbarValue.DynamicMinMaxIncr;
import de.dalroTra.core.parameters.parameter.scrollbarValue.MinMaxIncrOsci;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.lib.MaxAmplitude;
import de.dalroTra.measure.transmit.asynchronousMeasure.AsynchronousMeasure4TransmitFactory;
import de.dalroTra.property.Switch;
import de.dalroTra.property.measure.DoubleProperty4Measure;
import de.dalroTra.property.measure.SelectProperty4Measure;

public class TransmitParameters extends Parameters {

  private static final long serialVersionUID = 2111L;
  
  public TransmitParameters() {
    setMeasureType("TX samples via USRP");
    setStepsPerSecond(1e9);
    setManualMeasureFactory(new AsynchronousMeasure4TransmitFactory());
  }

  @Override
  protected void buildParameters() {
    // The bare getter calls build their parameters with default values; values set before (e.g.
    // by Transmit.nSamps) are kept.
    getUsrpFrequency();
    getNsamps();
    getMaxAmplitude();
    getSamplingRate();
    getUsrpGain();
  }

  @Override
  protected MeterI createMeter(Measure measure) {
    return new TransmitMeter(measure);
  }

  public DoubleProperty4Measure getUsrpFrequency() {
    return new DoubleProperty4Measure(this) {
      @Override
      protected DoubleParameter createParameter() {
        DoubleParameter parameter = new DoubleParameter("USRP frequency", "Hz", 100e6);
        return parameter;
      }
    };
  }
  
  public DoubleProperty4Measure getUsrpGain() {
    return new DoubleProperty4Measure(this) {
      @Override
      protected DoubleParameter createParameter() {
        DoubleParameter parameter = new DoubleParameter("USRP Gain", "dB", 0., 
            new DynamicMinMaxIncr(-10, 31.5, 0.5));
        return parameter;
      }
    };
  }

  public DoubleProperty4Measure getSamplingRate() {
    return new DoubleProperty4Measure(this) {
      @Override
      protected DoubleParameter createParameter() {
        // Derived from the measure's sampling time, e.g. 1 µs gives 1 MHz; it is read-only, so it
        // is shown rather than edited.
        DoubleParameter parameter = new DoubleParameter("Sampling rate", "Hz", 1./TransmitParameters.this.getSamplingTime());
        parameter.detailLevel(ParameterDetailLevel.READ_ONLY);
        return parameter;
      }
    };
  }
  
  public DoubleProperty4Measure getNsamps() {
    return new DoubleProperty4Measure(this) {
      @Override
      protected DoubleParameter createParameter() {
        // Integer block size between 10 and 1e6, default 1000, which Transmit.nSamps overrides.
        DoubleParameter parameter = new IntDoubleParameter("Tx block size", "", 1000, new MinMaxIncrOsci(10, 1e6));
        return parameter;
      }
    };
  }
  
  public MaxAmplitude getMaxAmplitude() {
    return new MaxAmplitude(this);
  }
  
  public SelectProperty4Measure<Switch> getStartImmediately() {
    return new SelectProperty4Measure<Switch>(this) {
      @Override
      protected SelectParameter createParameter() {
        // Off by default and shown at detail level 1; TransmitMeter checks it once, when
        // constructed.
        SelectParameter sp = new SelectParameter("Start immediately", Switch.OFF);
        sp.detailLevel(ParameterDetailLevel.DETAIL_LEVEL1);
        sp.addOptions(Switch.values());
        return sp;
      }
    };
  }
  
}
