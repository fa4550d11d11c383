/*
 * Wires a transfer function measure and an impulse response measure into a system, both fed from
 * one shared impulse response, and plots them on request. Each add method stamps a spectrum or
 * scope parameter set with a synchronous measure factory, the label as measure type and the
 * matching receiver. It then stores that set in the system's parameters. plot looks each measure
 * up by its label and lets its receiver draw, skipping any that is not found.
 */
package de.dalroTra.measure.system;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.userInitiated.copyPaste.Parameters2String;
import de.dalroTra.core.measure.base.Measure;
import de.dalroTra.core.measure.base.SynchronousMeasureFactory;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.measure.Parameters;
import de.dalroTra.measure.Spectrum;
import de.dalroTra.measure.scope.ScopeParameters;
import de.dalroTra.measure.scope.ScopeParams;
import de.dalroTra.measure.spectrum.parameters.SpectrumParameters;
import de.dalroTra.measure.spectrum.parameters.parameter.normalization.SpectrumNormalization;
import de.dalroTra.measure.system.parts.ImpulseResponseNormalization;
import de.dalroTra.system.System;

import java.util.Iterator;

public class TransferFunctionImpulsResponse {
  
  private System system;
  /**
   * Held under the base type; its label and response are set here, and plot dispatches to
   * TransferFunction.plot.
   */
  private SystemMeasure transferFunction = new TransferFunction();
  private ImpulseResponse impulseResponse = new ImpulseResponse();
  /**
   * The measures a wiring added; the defaults a system adds before it is built don't replace them.
   */
  private Spectrum addedSpectrum;
  private ScopeParams<?, ? extends ScopeParameters> addedScope;

  public TransferFunctionImpulsResponse(System system) {
    this.system = system;
  }
  
  public TransferFunctionImpulsResponse addTransferFunction() {
    // Uses the configured transfer function spectrum only when no spectrum was added explicitly
    // before.
    return addTransferFunction2(addedSpectrum != null ? addedSpectrum : ConfigModel.transferFunctionSpectrum);
  }
  
  public TransferFunctionImpulsResponse addTransferFunction(Spectrum transferFunctionSpectrum) {
    addedSpectrum = transferFunctionSpectrum;
    return addTransferFunction2(transferFunctionSpectrum);
  }

  private TransferFunctionImpulsResponse addTransferFunction2(Spectrum transferFunctionSpectrum) {
    // Continues with whatever normalize returns; the parameters stamped below are those of that
    // spectrum.
    transferFunctionSpectrum = transferFunctionSpectrum.normalize(SpectrumNormalization.TRANSFER_FUNCTION);
    
    SpectrumParameters transferFunctionParams = transferFunctionSpectrum.getParameters();

    transferFunction.setLabel("Transfer function");
    transferFunctionParams.setManualMeasureFactory(new SynchronousMeasureFactory());
    // The label becomes the measure type: getMeasure finds the measure by this string and
    // putParameters derives the storage key from it, so these must stay equal.
    transferFunctionParams.setMeasureType(transferFunction.getLabel());
    transferFunctionParams.setNotificationReceiver(transferFunction);
    putParameters(transferFunctionParams);
    return this;
  }
  
  public void plot() {
    // Transfer function first, then impulse response.
    plot(transferFunction);
    plot(impulseResponse);
  }
  
  public void plot(SystemMeasure systemMeasure) {
    Measure measure = getMeasure(system, systemMeasure.getLabel());
    if (measure != null) {
      systemMeasure.plot(measure);
    }
  }

  protected static Measure getMeasure(System system, String measureType) {
    // Linear scan: the first measure whose type equals the given label wins, and null means none
    // matches.
    Iterator iterator = system.getImplementation().getMeasures().getMeasureList().getMeasures().iterator();
    while (iterator.hasNext()) {
      Measure measure = (Measure) iterator.next();
      if (measureType.equals(measure.getParameters().getMeasureType())) {
        return measure;
      }
    }
    return null;
  }

  public TransferFunctionImpulsResponse addImpulseResponse() {
    // The configured default scope is cloned before use, while an explicitly added scope is reused
    // itself.
    addImpulseResponse2(addedScope != null ? addedScope : (ScopeParams) ConfigModel.impulseResponseScope.clone());
    return this;
  }
  
  public TransferFunctionImpulsResponse addImpulseResponse(ScopeParams<?, ? extends ScopeParameters> scope) {
    addedScope = scope;
    addImpulseResponse2(scope);
    return this;
  }
  
  private void addImpulseResponse2(ScopeParams<?, ? extends ScopeParameters> scope) {
    ScopeParameters impulsResponseParams = scope.getParameters();
    impulseResponse.setLabel("Impulse response");
    impulsResponseParams.setManualMeasureFactory(new SynchronousMeasureFactory());
    impulsResponseParams.setMeasureType(impulseResponse.getLabel());
    impulsResponseParams.setNotificationReceiver(impulseResponse);
    putParameters(impulsResponseParams);
  }
  
  /**
   * Kept under the key of its label ("impulseresponse", "transferfunction"), so it takes the place of
   * the one there before, also of another class (e.g. a complex impulse response scope after a real
   * one), and a line "lowpass.scope ..." reaches the scope on the system's output, not this one.
   */
  private void putParameters(Parameters parameters) {
    system.getImplementation().getParameters().putParameters(Parameters2String.getKey(parameters.getMeasureType()), parameters);
  }

  public void setImpulseResponse(Signal[] impulseResponse) {
    // Both receivers get the same array reference.
    this.impulseResponse.setImpulseResponse(impulseResponse);
    transferFunction.setImpulseResponse(impulseResponse);
  }

  public void addTransferFunctionImpulsResponse() {
    // Without earlier explicit adds, the configured defaults are used for both measures.
    addTransferFunction();
    addImpulseResponse();
  }

  public void setNormalization(ImpulseResponseNormalization normalization) {
    impulseResponse.setNormalization(normalization);
  }

  /**
   * Copies only the impulse response normalization of the other wiring.
   */
  public void setNormalization(TransferFunctionImpulsResponse other) {
    impulseResponse.setNormalization(other.impulseResponse.getNormalization());
  }

}
