/*
 * Base for objects that fill one subcarrier slot by asking the shared OfdmMuxSymbol for a value.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol;

import de.dalroTra.core.signal.Signal;

public abstract class ScSignalProvider {
	
	protected OfdmMuxSymbol ofdmSymbol;

	public ScSignalProvider(OfdmMuxSymbol ofdmSymbol) {
		this.ofdmSymbol = ofdmSymbol;
	}

	abstract public Signal getScSignal();
}
