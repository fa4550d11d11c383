package de.dalroTra.measure.system;

import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.windowing.Windowing;
import de.dalroTra.signalAlgorithms.iterable.SignalArrayUtil;
import de.dalroTra.signalAlgorithms.iterable.SignalIterableConverter;

/**
 * Feeds the zero-padded impulse response into a spectrum measure, so the spectrum shows the
 * transfer function.
 */
public class TransferFunction extends SystemMeasure {
  
  @Override
  public void plot(Measure measure) {
    
    SpectrumParameters transferFunctionParams = (SpectrumParameters) measure.getParameters();
    
    // The FFT needs nSamples times the down-sampling factor as input. For example, 1024 with
    // factor 4 gives 4096, and windowing doubles that to 8192.
    int requiredNbOfSamplesForFourierTransform = 
        transferFunctionParams.getNSamples() * transferFunctionParams.getDownSampling().getValue();
    
    if (transferFunctionParams.getWindowing().getValue() == Windowing.ON) {
      requiredNbOfSamplesForFourierTransform *= 2;
    }

    Signal[] impulseResponseExt = SignalArrayUtil.extendZerosAtEnd(getImpulseResponse(), requiredNbOfSamplesForFourierTransform);
    impulseResponseExt[0].setTrigger();
    measure.plotStep(SignalIterableConverter.parallelSignal(impulseResponseExt));
  }

}
