package de.dalroTra.system.source.digitalSignalGenerator;

/**
 * A fixed sequence of values that repeats: 1, -1, 1, 1 gives 1, -1, 1, 1, 1, -1, ...
 */
public class BitPatternImpl implements BitPatternGenerator {

	private final String name;
	private int[] bits = new int[0];
	private int index;

	public BitPatternImpl(String name) {
		this.name = name;
	}

	/**
	 * @param bits the values of one period of the pattern; the next value is the first one
	 */
	public BitPatternImpl bitPattern(int... bits) {
		this.bits = bits.clone();
		index = 0;
		return this;
	}

	@Override
	public int nextBit() {
		if (bits.length == 0)
			throw new IllegalStateException("Bit pattern " + name + " has no bits.");
		if (index >= bits.length)
			index = 0;
		return bits[index++];
	}

	@Override
	public void reset() {
		index = 0;
	}

	@Override
	public String toString() {
		return name;
	}
}
