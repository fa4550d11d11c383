package de.dalroTra.system.source.digitalSignalGenerator;

import de.dalroTra.MyDalrotra;
import de.dalroTra.baseSystem.DigitalSource;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.property.system.SelectProperty;

import java.util.Random;

/**
 * Digital source: one value per sampling time, by default the bits +1 and -1.
 * <p>
 * The "Bit pattern" property selects random bits, alternating bits (1, -1, 1, ...), ones, or
 * the predefined sequence, which repeats. The predefined sequence is the one given to the
 * constructor (an int[] sequence may carry other levels too, e.g. hop levels), else a fixed
 * 16-bit sequence that holds every 4-bit group once, so every run shows the same bits.
 */
@MyDalrotra
public class DigitalSignalGenerator extends DigitalSource<DigitalSignalGenerator> {

	public enum BitPattern {
		RANDOM("Random"), ALTERNATING("Alternating"), ONES("Ones"), PREDEFINED("Predefined");

		private final String name;

		BitPattern(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * The de Bruijn sequence 0000100110101111 with 0 as -1.
	 */
	private static final int[] PREDEFINED_SEQUENCE = { -1, -1, -1, -1, 1, -1, -1, 1, 1, -1, 1, -1, 1, 1, 1, 1 };

	private SelectProperty<BitPattern> bitPattern;
	private BitPatternGenerator predefined = new BitPatternImpl("Predefined").bitPattern(PREDEFINED_SEQUENCE);
	private final Random random = new Random();
	/**
	 * Samples since the build, for the alternating pattern.
	 */
	private long n;

	@MyDalrotra
	public DigitalSignalGenerator() {
		this(BitPattern.RANDOM);
	}

	@MyDalrotra
	public DigitalSignalGenerator(BitPattern bitPattern) {
		name("Digital source");
		bitPattern(bitPattern);
	}

	/**
	 * @param sequence repeated as the predefined pattern
	 */
	@MyDalrotra
	public DigitalSignalGenerator(int[] sequence) {
		this(new BitPatternImpl("Predefined").bitPattern(sequence));
	}

	/**
	 * @param pattern gives the values of the predefined pattern, e.g. a {@link PilotPattern}
	 */
	public DigitalSignalGenerator(BitPatternGenerator pattern) {
		this.predefined = pattern;
		name("Digital source");
		bitPattern(BitPattern.PREDEFINED);
	}

	@MyDalrotra
	public DigitalSignalGenerator bitPattern(BitPattern bitPattern) {
		this.bitPattern = selectProperty("Bit pattern", bitPattern, BitPattern.values());
		return this;
	}

	public DigitalSignalGenerator outputOn(boolean on) {
		getImplementation().setOutputOn(on);
		return this;
	}

	/**
	 * Each run starts at the first value of the patterns.
	 */
	@Override
	protected void build() {
		n = 0;
		predefined.reset();
	}

	@Override
	protected Signal getSignal() {
		return new DigitalSignal(nextValue());
	}

	private int nextValue() {
		switch (bitPattern.getValue()) {
		case RANDOM:
			return random.nextBoolean() ? 1 : -1;
		case ALTERNATING:
			return n++ % 2 == 0 ? 1 : -1;
		case ONES:
			return 1;
		default:
			return predefined.nextBit();
		}
	}

	@Override
	public String toString() {
		return super.toString() + " : Bit pattern " + bitPattern.getValue();
	}
}
