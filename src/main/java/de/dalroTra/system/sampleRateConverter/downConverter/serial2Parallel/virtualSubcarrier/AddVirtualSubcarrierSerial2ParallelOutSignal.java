package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier;

import de.dalroTra.core.signal.ComplexSignalImpl;
import de.dalroTra.core.signal.ParallelSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.FirstIncompleteParallelSignalExeption;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.Serial2ParallelOutSignal;

/**
 * Adds zero-valued virtual subcarriers in the middle of the block.
 * Captures several (depending on block length) serial data to get a
 * parallel signal for OFDM.
 *
 */
public class AddVirtualSubcarrierSerial2ParallelOutSignal extends Serial2ParallelOutSignal {

	private AddVirtualSubcarrierPositions positions;

	public AddVirtualSubcarrierSerial2ParallelOutSignal(AddVirtualSubcarrierPositions positions) {
		// Collects only carrier samples; the zeros are added afterwards.
		super(positions.getCarrier());
		this.positions = positions; 
	}

	@Override
	public ParallelSignal getOutSignal(Signal syncInSignal) throws FirstIncompleteParallelSignalExeption {
		ParallelSignal serialParalleloutSignal = super.getOutSignal(syncInSignal);
		return addVirtualSubcarriers(serialParalleloutSignal);
	}

	/**
	 * Adds zero valued subcarriers in between. Zero acts as void
	 * position!
	 *
	 */

	private ParallelSignal addVirtualSubcarriers(ParallelSignal serialParalleloutSignal) {

		// Example: block 8, 3 virtual, 5 carriers, insertIndex 3 gives 3 data, then 3 zeros, then
		// 2 data, for 8 entries in total.
		ParallelSignal virtualSubcarrierOutSignal = new ParallelSignal(positions.getBlockLength());

		for (int i = 0; i < positions.getInsertIndex(); i++) {
			virtualSubcarrierOutSignal.addSignal(serialParalleloutSignal.getNextSignal());
		}

		for (int i = 0; i < positions.getVirtualSubcarrier(); i++) {
			virtualSubcarrierOutSignal.addSignal(ComplexSignalImpl.zero());
		}

		// Starts at insertIndex so that exactly carrier data samples are consumed.
		for (int i = positions.getInsertIndex(); i < positions.getCarrier(); i++) {
			virtualSubcarrierOutSignal.addSignal(serialParalleloutSignal.getNextSignal());
		}

		return virtualSubcarrierOutSignal;
	}
}
