/*
 * Feeds a system's impulse response into a spectrum measure as one parallel signal, sized to
 * exactly the number of samples the spectrum's Fourier transform consumes. That count comes from
 * the spectrum parameters. The response is zero padded up to the count and, when longer, folded
 * onto it.
 */
package de.dalroTra.measure.system;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.windowing.Windowing;
import de.dalroTra.signalAlgorithms.iterable.SignalArrayUtil;
import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;

import java.util.Arrays;

public class TransferFunction extends SystemMeasure {
  
  @Override
  public void plot(Measure measure) {
    
    SpectrumParameters transferFunctionParams = (SpectrumParameters) measure.getParameters();
    
    // Block size times down-sampling factor, e.g. 1024 samples down-sampled by 4 need 4096 input
    // samples.
    int requiredNbOfSamplesForFourierTransform = 
        transferFunctionParams.getNSamples() * transferFunctionParams.getDownSampling().getValue();
    
    if (transferFunctionParams.getWindowing().getValue() == Windowing.ON) {
      // With windowing on, the count is doubled, e.g. 4096 becomes 8192.
      requiredNbOfSamplesForFourierTransform *= 2;
    }

    Signal[] impulseResponseExt = SignalArrayUtil.extendZerosAtEnd(getImpulseResponse(), requiredNbOfSamplesForFourierTransform);
    // A response longer than the count comes back from padding with more than that many samples;
    // only in that case is it folded.
    if (impulseResponseExt.length > requiredNbOfSamplesForFourierTransform)
      impulseResponseExt = fold(impulseResponseExt, requiredNbOfSamplesForFourierTransform);
    impulseResponseExt[0].setTrigger();
    measure.plotStep(SignalIterableConverter.parallelSignal(impulseResponseExt));
  }

  /**
   * An impulse response longer than the transform takes is summed up modulo its length: the
   * transform of the folded response samples H(f) exactly, the first n samples alone would not.
   */
  private static Signal[] fold(Signal[] h, int n) {
    Signal[] folded = Arrays.copyOf(h, n);
    // E.g. n = 4 and six samples: h[4] is added to folded[0] and h[5] to folded[1].
    for (int i = n; i < h.length; i++)
      folded[i % n] = folded[i % n].plus(h[i]);
    return folded;
  }

}
