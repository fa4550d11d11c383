/*
 * Plots a system's stored impulse response as a scope trace and prepares the scope before the
 * measure starts. Before activation, the scope's amplitude unit is taken from the selected
 * normalization. When auto adjust is on, the time and amplitude divisions are first fitted to the
 * response. When plotting, the response is normalized, padded with zeros and passed through the
 * measure as one parallel signal.
 */
package de.dalroTra.measure.system;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.signalAlgorithms.iterable.SignalArrayUtil;
import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;

public class ImpulseResponse extends SystemMeasure {
  
  /**
   * CONTINUOUS by default: each sample is divided by the sampling time and amplitudes are labelled
   * in Hz. DIRAC leaves samples as they are.
   */
  private ImpulseResponseNormalization normalization = ImpulseResponseNormalization.CONTINUOUS;
  
  @Override
  public void notifyBeforeMeasureActivated(Parameters parameters) {
    ScopeParameters osci = (ScopeParameters) parameters;
    if (osci.isAutoAdjust()) {
      autoAdjustScope(osci);
    }
    osci.setAmplDivUnit(normalization.getBaseUnit());
  }

  @Override
  public void plot(Measure measure) {
    Signal[] impulseResponse = getNormalizedImpulseResponse(measure.getParameters().getSamplingTime());
    // Marks the first sample as the trigger point of the plotted trace.
    impulseResponse[0].setTrigger();
    measure.plotStep(SignalIterableConverter.parallelSignal(impulseResponse));
  }

  private Signal[] getNormalizedImpulseResponse(double samplingTime) {
    Signal[] impulseResponse = getImpulseResponse();
    impulseResponse = times(impulseResponse, samplingTime);
    // Pads to at least twice the raw length and never to fewer than 100 samples, so a 30-sample
    // response gets 100 and an 80-sample one gets 160.
    impulseResponse = SignalArrayUtil.extendZerosAtEnd(impulseResponse, Math.max(2*getImpulseResponse().length, 100));
    return impulseResponse;
  }
  
  private void autoAdjustScope(ScopeParameters osci) {
    double impulseResponseLength = osci.getSamplingTime() * getImpulseResponse().length;
    // Ten time divisions span the whole response. For example, 200 samples at 1 µs last 200 µs,
    // giving 20 µs per division, which MeterAdjuster then rounds to an adjustable value.
    osci.initTimeDiv(MeterAdjuster.getNextAdjustableValue(impulseResponseLength / 10));
    double max = SignalArrayUtil.max(getNormalizedImpulseResponse(osci.getSamplingTime()));
    // The largest normalized sample, divided by the sum of Y divisions and Y minimum, gives the
    // amplitude per division.
    osci.initAmplDiv(MeterAdjuster.getNextAdjustableValue(max / (osci.getYDivisions().getValue() + osci.getYMin().getValue())));
  }
  
  public Signal[] times (Signal[] vector, double samplingTime) {
    Signal[] result = new Signal[vector.length];
    for(int i = 0; i < vector.length; ++i) {
        result[i] = normalization.normalize(vector[i], samplingTime);
    }
    return result;
  }

  public void setNormalization(ImpulseResponseNormalization normalization) {
    this.normalization = normalization;
  }

  public ImpulseResponseNormalization getNormalization() {
    return normalization;
  }
 
}
