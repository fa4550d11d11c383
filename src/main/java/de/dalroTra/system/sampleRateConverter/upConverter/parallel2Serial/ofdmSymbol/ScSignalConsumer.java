package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol;

import de.dalroTra.core.signal.Signal;

/**
 * Subclasses determine where to put the subcarrier signals.
 */
public abstract class ScSignalConsumer {

  protected OfdmDemuxSymbol ofdmSymbol;


  public ScSignalConsumer(OfdmDemuxSymbol ofdmSymbol) {
    this.ofdmSymbol = ofdmSymbol;
  }


  /**
   * Called once per input element, in subcarrier order, by OfdmDemuxSymbol.
   */
  public abstract void putScSignal(Signal scSignal);
}
