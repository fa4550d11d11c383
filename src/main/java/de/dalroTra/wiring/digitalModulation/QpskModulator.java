/*
 * QPSK wiring built on DigitalModulation. It supplies a fixed 24-value bit source and a QPSK
 * modulator through the factory overrides, sets its GUI wiring name, and resizes the scope after
 * the base scope adjustment.
 */
package de.dalroTra.wiring.digitalModulation;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.util.windowSize.AspectRatio;
import de.dalroTra.wiring.digitalModulation.abstractWiring.DigitalModulation;
import de.dalroTra.wiring.digitalModulation.modulator.DigitalModulator;
import de.dalroTra.wiring.digitalModulation.modulator.QPSKModulator;

/**
 * QPSK modulation wiring.
 */
public class QpskModulator extends DigitalModulation {
	private static final long serialVersionUID = 1007L;

	@Override
	public void configure() {
		super.configure();
		CoreConfigModel.gui.wiringName = "QPSK modulator";
	}

	@Override
	protected Source getDigSource(double ta) {
		// Fixed test bit sequence
		int[] predefinedSequence = new int[]{-1,1,1,-1, -1,-1,1,1, 1,1,1,1, -1,1,1,-1, -1,-1,1,1, 1,1,1,1};
		// Unlike the MSK and OQPSK wirings, this uses its own 24-value sequence, emitted at
		// sampling time ta.
		Source digSource = new DigitalSignalGenerator(predefinedSequence).samplingTime(ta);
		return digSource;
	}
	
	/** Create instance of QPSKModulator */
	@Override
	protected DigitalModulator getDigitalModulator(double ts, double ta, double f_tr) {
		return new QPSKModulator("QPSK-Modulator", ts, ta, f_tr);
	}

	@Override
	public void adjustScope() {
		super.adjustScope();
		// Runs after super.adjustScope, so the AspectRatio._3 size replaces whatever the base set.
		// The scope config is replaced with the object size returns.
		ConfigModel.scope = ConfigModel.scope.size(AspectRatio._3);
	}
	
}
