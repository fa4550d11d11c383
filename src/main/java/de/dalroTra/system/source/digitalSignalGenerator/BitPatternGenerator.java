package de.dalroTra.system.source.digitalSignalGenerator;

/**
 * Gives the values of a digital source one after the other, e.g. the bits +1 and -1.
 */
public interface BitPatternGenerator {

	/**
	 * @return the next value of the pattern
	 */
	int nextBit();

	/**
	 * Starts the pattern again at its first value.
	 */
	void reset();
}
