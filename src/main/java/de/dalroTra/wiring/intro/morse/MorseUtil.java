package de.dalroTra.wiring.intro.morse;

import de.dalroTra.core.signal.DigitalSignal;

import java.util.ArrayList;
import java.util.List;

public class MorseUtil {

	/**
	 * Calculates the morse signal for a given symbol of the length
	 * @param signal The signal to be repeated for the duration.
	 * @param length The length must equal the length of the single character.
	 * @param duration The duration must relate to the cpm.
	 * @return   signal repeated of length {@code length * duration} 
	 */
	public static List<DigitalSignal> createSignal(DigitalSignal signal, int length, int duration) {
		List<DigitalSignal> list = new ArrayList<>();
		for (int i = 0; i < duration * length; i++) { 
			list.add(signal);
		}
		return list;
	}

}
