package de.dalroTra.wiring.intro.morse;

import de.dalroTra.core.signal.DigitalSignal;

import java.util.ArrayList;
import java.util.List;

/**
 * This class does translate a given text message into the morse signals for each character.
 *
 */
public class MorseSignal {

	private int duration;

	/**
	 *
	 * @param duration
	 *            Defines the length in numbers of steps to repeat each high signal of the morse signal before getting
	 *            the next from the queue.
	 */
	public MorseSignal(int duration) { 
		this.duration = duration;
	}

	/**
	 * Will get the signal of the message
	 *
	 * @param msg
	 *            The message to be translated into morse signal.
	 * @return This will return the MorseSignal for the text
	 */
	public List<DigitalSignal> getSignal(String msg) {
		List<DigitalSignal> signal = new ArrayList<>();
		char[] chars = msg.toCharArray();
		for (char c : chars) {
			signal.addAll(getSignal(c));
		}
		return signal;
	}

	/**
	 * Will return the signal for a single character.
	 *
	 * @param c
	 *            The character to get the signal for.
	 * @return The MorseSignal for the character.
	 */
	public List<DigitalSignal> getSignal(char c) {
		List<DigitalSignal> signal = new ArrayList<>();
		try {
			MorseLetter letter = MorseLetter.getMorseLetter(c);
			for (MorseSymbol symbol : letter.getSymbols()) {
				signal.addAll(symbol.getSignal(duration));
				signal.addAll(MorsePause.SYMBOL.getSignal(duration));
			}
			signal.addAll(MorsePause.LETTER.getSignal(duration));
		}
		catch (IllegalArgumentException e) {
			// Do nothing
		}
		return signal;
	}

}
