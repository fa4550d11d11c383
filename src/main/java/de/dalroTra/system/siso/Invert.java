package de.dalroTra.system.siso;

import de.dalroTra.MyDalrotra;
import de.dalroTra.system.siso.gain.Gain;

/**
 * Inverts its input: a gain of -1.
 */
public class Invert extends Gain {

	@MyDalrotra
	public Invert() {
		super(-1, "Invert");
	}
}
