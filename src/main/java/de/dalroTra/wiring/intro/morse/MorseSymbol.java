package de.dalroTra.wiring.intro.morse;

import de.dalroTra.core.signal.DigitalSignal;

import java.util.List;

/**
 * Represents the morse symbols.
 * <p>
 * Will deliver the corresponding signal for morse symbols and pauses.
 *
 */
public enum MorseSymbol {

	DI(1), DA(3), SPACE(4) {
		@Override
		public List<DigitalSignal> getSignal(int duration) { 
			return MorseUtil.createSignal(new DigitalSignal(0), 7, duration);
		}
	};

	private int length;

	private MorseSymbol(int l) {
		length = l;
	}

	public int getLength() {
		return length;
	}

	public List<DigitalSignal> getSignal(int duration) {
		return MorseUtil.createSignal(new DigitalSignal(1), this.length, duration);
	}

}
