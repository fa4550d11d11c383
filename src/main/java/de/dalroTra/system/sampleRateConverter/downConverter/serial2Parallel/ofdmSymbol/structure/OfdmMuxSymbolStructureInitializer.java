/*
 * Creates the multiplexer's symbol structure and fills its subcarrier array, sized to the FFT
 * length, through the inherited populate step driven by the subcarrier indices.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.structure;

import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructureInitializer;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.OfdmMuxSymbol;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.ScSignalProvider;

public class OfdmMuxSymbolStructureInitializer extends OfdmSymbolStructureInitializer<ScSignalProvider> {

	public OfdmMuxSymbolStructureInitializer(OfdmSymbolScIndices ofdmSymbolScIndices) {
		super(ofdmSymbolScIndices);

	}

	public OfdmSymbolStructure<ScSignalProvider> createOfdmSymbolStructure(OfdmMuxSymbol ofdmSymbol) {
		// The structure must exist before init runs, since init writes the new array into it
		// before populate runs; each call replaces the previous structure.
		ofdmSymbolStructure = new OfdmMuxSymbolStructure(ofdmSymbol);
		init();
		return ofdmSymbolStructure;
	}

	private void init() {
		ofdmSymbolStructure.subcarriers = new ScSignalProvider[indices.fftSize];
		populate();

	}

}
