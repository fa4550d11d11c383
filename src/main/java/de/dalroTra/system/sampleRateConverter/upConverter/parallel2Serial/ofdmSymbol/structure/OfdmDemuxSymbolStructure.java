package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.structure;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.OfdmDemuxSymbol;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.ScSignalConsumer;

/**
 * OFDM symbol structure whose elements route each subcarrier signal to the data or pilot
 * output of the {@link OfdmDemuxSymbol}, or discard it. The purpose is to have the structure
 * of an OFDM symbol and to handle all elements belonging to different categories (data, pilots) in the same way.
 */
public class OfdmDemuxSymbolStructure extends OfdmSymbolStructure<ScSignalConsumer> {

  /**
   * These three consumers are shared. The initializer later fills the subcarriers array with
   * references to them.
   */
  public OfdmDemuxSymbolStructure(OfdmDemuxSymbol ofdmSymbol) {
    super(); // structure.subcarriers has still null pointers..

    dataSignal = new ScSignalConsumer(ofdmSymbol) {
      @Override
      public void putScSignal(Signal scSignal) {
        ofdmSymbol.putDataSc(scSignal);
      }


      @Override
      public String toString() {
        return "data";
      }


    };

    pilotSignal = new ScSignalConsumer(ofdmSymbol) {
      @Override
      public void putScSignal(Signal scSignal) {
        ofdmSymbol.putPilotSc(scSignal);
      }


      @Override
      public String toString() {
        return "pilot";
      }
    };

    // Receives unused subcarriers; their signals reach neither output.
    unusedScSignal = new ScSignalConsumer(ofdmSymbol) {

      @Override
      public void putScSignal(Signal scSignal) {
        // unused subcarriers are discarded
      }


      @Override
      public String toString() {
        return "void";
      }
    };
  }
}
