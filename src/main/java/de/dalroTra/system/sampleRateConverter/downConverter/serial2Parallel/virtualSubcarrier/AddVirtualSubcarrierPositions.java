package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.virtualSubcarrier;

import de.dalroTra.core.util.IntValidator;

/**
 * Calculates size of virtual subcarrier and its position
 *
 */
public class AddVirtualSubcarrierPositions {

	private int blockLength;
	private int virtualSubcarrier;
	private int carrier;
	private int insertIndex;

	public AddVirtualSubcarrierPositions(int blockLength, int virtualSubcarriers) {
		IntValidator.value(blockLength - virtualSubcarriers).positive();
		this.blockLength = blockLength;
		this.virtualSubcarrier = virtualSubcarriers;
		// Example: blockLength 8 with 3 virtual subcarriers gives 5 carriers.
		this.carrier = blockLength - virtualSubcarriers;
		calculateStartIndex(carrier);
	}

	/**
	 * Calculate the index where virtual subcarriers are inserted: the middle of
	 * the carriers, rounded up for an odd number of carriers.
	 */
	private void calculateStartIndex(int carrier) {
		// Example: 5 carriers give round(2.75) = 3; 4 carriers give round(2.25) = 2.
		insertIndex = Math.round((carrier + 0.5f) / 2.0f);
	}

	public int getInsertIndex() {
		return insertIndex;
	}

	public int getBlockLength() {
		return blockLength;
	}

	public int getVirtualSubcarrier() {
		return virtualSubcarrier;
	}

	public int getCarrier() {
		return carrier;
	}

}
