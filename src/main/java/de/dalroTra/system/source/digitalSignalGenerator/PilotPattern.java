package de.dalroTra.system.source.digitalSignalGenerator;

import de.dalroTra.setup.integer.FftLength;
import de.dalroTra.setup.select.SelectQamConstellation;

import java.util.Random;

/**
 * OFDM test pattern: first a pilot of ones as long as one OFDM symbol (FFT length × bits per QAM
 * symbol, e.g. 8 × 2 = 16 bits), so that every subcarrier carries the same symbol and the IFFT
 * output is a single pulse; then the pattern after the pilot, random ±1 bits by default.
 * The pilot length is read from the setups on each reset, i.e. when the source is built.
 */
public class PilotPattern implements BitPatternGenerator {

	private BitPatternGenerator bitPatternAfterPilot = new RandomBits();
	private int pilotLength = -1;
	private int n;

	public PilotPattern bitPatternAfterPilot(BitPatternGenerator bitPatternAfterPilot) {
		this.bitPatternAfterPilot = bitPatternAfterPilot;
		return this;
	}

	@Override
	public int nextBit() {
		if (pilotLength < 0)
			pilotLength = getOfdmSymbolBits();
		if (n < pilotLength) {
			n++;
			return 1;
		}
		return bitPatternAfterPilot.nextBit();
	}

	@Override
	public void reset() {
		n = 0;
		pilotLength = getOfdmSymbolBits();
		bitPatternAfterPilot.reset();
	}

	private int getOfdmSymbolBits() {
		return new FftLength().getValue() * new SelectQamConstellation().getImpl().getBitsPerSymbol();
	}

	@Override
	public String toString() {
		return "Pilot, then " + bitPatternAfterPilot;
	}

	/**
	 * Random bits +1 and -1, each with probability 1/2; a new sequence on each run.
	 */
	private static class RandomBits implements BitPatternGenerator {
		private final Random random = new Random();

		@Override
		public int nextBit() {
			return random.nextBoolean() ? 1 : -1;
		}

		@Override
		public void reset() {
		}

		@Override
		public String toString() {
			return "random";
		}
	}
}
