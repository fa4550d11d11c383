/*
 * Builds the demux symbol structure for one OfdmDemuxSymbol: the structure is created and stored
 * in the inherited field, then init allocates its subcarrier array before the inherited populate
 * runs.
 */
package de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.structure;

import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructureInitializer;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.OfdmDemuxSymbol;
import de.dalroTra.system.sampleRateConverter.upConverter.parallel2Serial.ofdmSymbol.ScSignalConsumer;

/**
 * Create the demux symbol structure and fill its
 * subcarriers array with the consumers for the subcarrier types.
 */
public class OfdmSymbolDemuxStructureInitializer extends OfdmSymbolStructureInitializer<ScSignalConsumer> {

    public OfdmSymbolDemuxStructureInitializer(OfdmSymbolScIndices ofdmSymbolScIndices) {
      super(ofdmSymbolScIndices);
    }


  public OfdmSymbolStructure<ScSignalConsumer> createOfdmSymbolStructure(OfdmDemuxSymbol ofdmSymbol) {
    // Stored in the shared field first, because init and populate both work on
    // ofdmSymbolStructure.
    ofdmSymbolStructure = new OfdmDemuxSymbolStructure(ofdmSymbol);
    init();
    return ofdmSymbolStructure;
  }


  private void init() {
    // There is one slot per FFT bin, and OfdmDemuxSymbol indexes it by input position, so an input
    // may hold at most fftSize signals.
    ofdmSymbolStructure.subcarriers = new ScSignalConsumer[indices.fftSize];
    // This must follow the allocation above.
    populate();
  }
}
