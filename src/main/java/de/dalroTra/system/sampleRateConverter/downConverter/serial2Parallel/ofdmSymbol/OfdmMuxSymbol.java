/*
 * Builds one OFDM symbol per completed serial-to-parallel block. The base class first gathers as
 * many serial samples as there are data subcarriers. The symbol is then assembled by walking the
 * subcarrier layout in slot order. Each slot holds a provider that calls back here for the next
 * data sample, the next pilot tone or a zero. For this reason getOutSignal must store the data
 * block before assembly starts.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolScIndices;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.FirstIncompleteParallelSignalExeption;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2ParallelOutSignal;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.structure.OfdmMuxSymbolStructureInitializer;

public class OfdmMuxSymbol extends Serial2ParallelOutSignal {

	private OfdmSymbolScIndices ofdmSymbolScIndices;
	private ParallelSignal dataScs;
	public OfdmSymbolStructure<ScSignalProvider> structure;
	private PilotToneGenerator pilotToneGenerator = new PilotToneGenerator();

	public OfdmMuxSymbol(OfdmSymbolScIndices positions) {
		this.ofdmSymbolScIndices = positions;
		// The structure is built with this instance as the callback target, so its providers read
		// this object's dataScs and pilot generator.
		structure = new OfdmMuxSymbolStructureInitializer(positions).createOfdmSymbolStructure(this);
		setNumberOfParallelOutSignals(structure.numberOfDataSc);
	}

	@Override
	public ParallelSignal getOutSignal(Signal syncInSignal) throws FirstIncompleteParallelSignalExeption {
		dataScs = super.getOutSignal(syncInSignal); // fetch next serial data signal
		return muxSubcarriers();
	}

	/*
	 * Multiplex subcarrier signals
	 */
	private ParallelSignal muxSubcarriers() {
		ParallelSignal ofdmMuxSymbol = new ParallelSignal(ofdmSymbolScIndices.fftSize);
		for (ScSignalProvider scSignalProvider : structure.subcarriers) {
			ofdmMuxSymbol.addSignal(scSignalProvider.getScSignal());
		}
		// Advances the pilot sequence one extra step per symbol, so with p pilots per symbol the
		// index moves p + 1 steps modulo 8.
		pilotToneGenerator.increment();
		return ofdmMuxSymbol;
	}

	/**
	 * Add next serial-to-parallel converted data signal for sc's
	 *
	 * The ScSignalProviders pull signals from the generated ofdm structure to
	 * build up the complete ofdm symbol.
	 */
	public Signal getNextDataSignal() {
		return dataScs.getNextSignal();
	}

	public Signal getNextPilotSignal() {
		return pilotToneGenerator.getNextPilotTone();
	}

	public Signal getNextUnusedScSignal() {
		return ComplexSignalImpl.zero();
	}

}
