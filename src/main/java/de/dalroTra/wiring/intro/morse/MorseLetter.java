/*
 * Maps the letters A to Z and a space to their sequences of MorseSymbol values. getMorseLetter
 * finds the constant whose toString matches a character, ignoring case.
 */
package de.dalroTra.wiring.intro.morse;

import static de.dalroTra.wiring.intro.morse.MorseSymbol.DA;
import static de.dalroTra.wiring.intro.morse.MorseSymbol.DI;
import static de.dalroTra.wiring.intro.morse.MorseSymbol.SPACE;

/**
 * The morse letter representation.
 * <p>
 * Will translate a single character into the morse signal.
 *
 */
public enum MorseLetter {
	A(DI, DA), B(DA, DI, DI, DI), C(DA, DI, DA, DI), D(DA, DI, DI), E(DI), F(DI, DI, DA, DI), G(DA, DA, DI), H(DI, DI, DI, DI), I(
			DI, DI), J(DI, DA, DA, DA), K(DA, DI, DA), L(DI, DA, DI, DI), M(DA, DA), N(DA, DI), O(DA, DA, DA), P(DI, DA, DA, DI), Q(
					DA, DA, DI, DA), R(DI, DA, DI), S(DI, DI, DI), T(DA), U(DI, DI, DA), V(DI, DI, DI, DA), W(DI, DA, DA), X(DA, DI,
							DI, DA), Y(DA, DI, DA, DA), Z(DA, DA, DI, DI),
	/**
	 * toString is overridden so that a space character matches this constant in getMorseLetter.
	 */
	SP(SPACE) {
		@Override
		public String toString() {
			return " ";
		}
	};

	private MorseSymbol[] symbols;

	private MorseLetter(MorseSymbol... symbols) {
		this.symbols = symbols;
	}

	public MorseSymbol[] getSymbols() {
		return symbols;
	}

	public static MorseLetter getMorseLetter(char c) {
		values();
		String text = String.valueOf(c);
		for (MorseLetter letter : values()) {
			if (letter.toString().equalsIgnoreCase(text)) {
				return letter;
			}
		}
		// Digits, punctuation and other characters fail here, and MorseSignal catches this and
		// skips them.
		throw new IllegalArgumentException("Not allowed: " + text);
	}

}
