/*
 * Produces pilot values by cycling through the eight-entry PSI table, starting at its first entry.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol;

import de.dalroTra.core.signal.ComplexSignal;
import de.dalroTra.core.signal.ComplexSignalImpl;

/**
 * Generates the pilot subcarrier values (+1 or -1, imaginary part 0) by
 * cycling through the sequence PSI.
 */
public class PilotToneGenerator {

	public static final ComplexSignal PILOT_1 = new ComplexSignalImpl(1.0);
	public static final ComplexSignal PILOT_MINUS_1 = new ComplexSignalImpl(-1.0);
	public static final ComplexSignal[] PSI = { PILOT_1, PILOT_1, PILOT_1, PILOT_MINUS_1, PILOT_MINUS_1, PILOT_1, PILOT_1,
			PILOT_1 };
	private int n;

	public ComplexSignal getNextPilotTone() {
		ComplexSignal pilot = PSI[n];
		increment();
		return pilot;
	}

	public void increment() {
		// Wraps the index modulo the table length, so the ninth call returns PSI[0] again; it is
		// also called from outside to skip one entry.
		n = (n + 1) % PSI.length;
	}
}
