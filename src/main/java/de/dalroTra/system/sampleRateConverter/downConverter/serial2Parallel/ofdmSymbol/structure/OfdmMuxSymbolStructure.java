/*
 * Defines the three subcarrier kinds as anonymous providers that forward to the given
 * OfdmMuxSymbol. Data slots take its next data sample, pilot slots its next pilot tone and unused
 * slots a zero.
 */
package de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.structure;

import de.dalroTra.core.signal.Signal;
import de.dalroTra.system.sampleRateConverter.common.ofdm.symbolStructure.OfdmSymbolStructure;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.OfdmMuxSymbol;
import de.dalroTra.system.sampleRateConverter.downConverter.serial2Parallel.ofdmSymbol.ScSignalProvider;

/**
 * Each subcarrier type is a provider that pulls its signal from
 * an OfdmMuxSymbol
 *
 */
public class OfdmMuxSymbolStructure extends OfdmSymbolStructure<ScSignalProvider> {

	public OfdmMuxSymbolStructure(OfdmMuxSymbol ofdmSymbol) {
		// Providers keep no position of their own, so which sample a slot gets depends only on the
		// order in which slots are read; toString gives the kind as a short label.
		super.dataSignal = new ScSignalProvider(ofdmSymbol) {
			@Override
			public Signal getScSignal() {
				return ofdmSymbol.getNextDataSignal();
			}
			public String toString() {
				return "data";
			}
		};
		super.pilotSignal = new ScSignalProvider(ofdmSymbol) {
			public Signal getScSignal() {
				return ofdmSymbol.getNextPilotSignal();
			}
			public String toString() {
				return "pilot";
			}
		};
		super.unusedScSignal = new ScSignalProvider(ofdmSymbol) {
			public Signal getScSignal() {
				return ofdmSymbol.getNextUnusedScSignal();
			}
			public String toString() {
				return "void";
			}
		};
	}
}
