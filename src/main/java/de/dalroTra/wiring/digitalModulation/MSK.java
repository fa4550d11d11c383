/*
 * MSK wiring built on DigitalModulation. Its factory overrides supply a fixed 24-value bit source
 * and an MSK modulator with the timing values ts, ta and f_tr. configure sets the wiring name
 * shown in the GUI.
 */
package de.dalroTra.wiring.digitalModulation;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.wiring.digitalModulation.abstractWiring.DigitalModulation;
import de.dalroTra.wiring.digitalModulation.modulator.DigitalModulator;
import de.dalroTra.wiring.digitalModulation.modulator.MSKModulator;

/**
 * MSK modulation wiring.
 */
public class MSK extends DigitalModulation {
	private static final long serialVersionUID = 1007L;

	
	@Override
	public void configure() {
		super.configure();
		// Set after super.configure, so this name replaces any name set during the base
		// configuration.
		CoreConfigModel.gui.wiringName = "MSK";
	}

	
	@Override
	protected Source getDigSource(double ta) {
		// Fixed test bit sequence
		int[] predefinedSequence = new int[]{1,-1,1,1,  -1,-1,-1,1, 1,1,1,1, 1,-1,1,1, -1,-1,-1,1, 1,1,1,1};
		// The generator emits the +1/-1 values at the sampling time ta given to this method.
		Source digSource = new DigitalSignalGenerator(predefinedSequence).samplingTime(ta);
		return digSource;
	}
	
	/** Create instance of MSK-Modulator */
	@Override
	protected DigitalModulator getDigitalModulator(double ts, double ta, double f_tr) {
		return new MSKModulator("MSK-Modulator", ts, ta, f_tr);
	}
}
