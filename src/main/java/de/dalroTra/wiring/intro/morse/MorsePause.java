package de.dalroTra.wiring.intro.morse;

import de.dalroTra.core.signal.DigitalSignal;

import java.util.List;

/**
 * Represents the morse pauses.
 * <p>
 * Will deliver the corresponding signals.
 *
 */
public enum MorsePause {

	SYMBOL(1), LETTER(2);

	private int length;

	private MorsePause(int length) { 
		this.length = length;
	}
	
	public int getLength() {
		return this.length;
	}

	public List<DigitalSignal> getSignal(int duration) {
		return MorseUtil.createSignal(new DigitalSignal(0), this.length, duration);
	}

}
