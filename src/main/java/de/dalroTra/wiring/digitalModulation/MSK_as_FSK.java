/*
 * Reuses the MSK wiring but swaps in an FSK-conformant MSK modulator and shows its own wiring
 * name. It also renames the source wire d(i). Its bit source repeats the same 24-value sequence
 * MSK uses.
 */
package de.dalroTra.wiring.digitalModulation;

import de.dalroTra.core.config.CoreConfigModel;
import de.dalroTra.system.Source;
import de.dalroTra.system.source.digitalSignalGenerator.DigitalSignalGenerator;
import de.dalroTra.wiring.digitalModulation.modulator.DigitalModulator;
import de.dalroTra.wiring.digitalModulation.modulator.MSKasFSKModulator;

/**
 * MSK wiring using an FSK-conformant MSK modulator.
 */
public class MSK_as_FSK extends MSK {
	private static final long serialVersionUID = 1007L;

	@Override
	public void createWires() {
		super.createWires();
		// The rename follows super.createWires, so it acts on the wire that call leaves in
		// sourceW.
		sourceW.name("d(i)");
	}

	
	@Override
	public void configure() {
		super.configure();
		// Runs after MSK.configure, so this name replaces "MSK" in the shared GUI config.
		CoreConfigModel.gui.wiringName = "MSK (FSK konform)";
	}

	
	@Override
	protected Source getDigSource(double ta) {
		// Fixed test bit sequence
		int[] predefinedSequence = new int[]{1,-1,1,1,  -1,-1,-1,1, 1,1,1,1, 1,-1,1,1, -1,-1,-1,1, 1,1,1,1};
		Source digSource = new DigitalSignalGenerator(predefinedSequence).samplingTime(ta);
		return digSource;
	}
	
	
	/**
	 * Overrides MSK's factory, so this wiring builds MSKasFSKModulator with the same ts, ta and
	 * f_tr arguments.
	 */
	@Override
	/** Create instance of MSK-as-FSK-Modulator */
	protected DigitalModulator getDigitalModulator(double ts, double ta, double f_tr) {
		return new MSKasFSKModulator("MSK als FSK - Modulator", ts, ta, f_tr);
	}

}
