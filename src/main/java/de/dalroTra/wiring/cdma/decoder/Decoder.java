package de.dalroTra.wiring.cdma.decoder;

import de.dalroTra.baseSystem.DigitalSource;
import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.core.signal.DigitalSignal;
import de.dalroTra.core.signal.Signal;
import de.dalroTra.wiring.cdma.coder.codes.Code;

/**
 * Source which repeatedly outputs the coefficients of the selected code.
 */
public class Decoder extends DigitalSource<Decoder> {

	/**
	 * Create source with the given sampling time and code.
	 */
	public Decoder(String name, double ta, Code code) {
		name(name);
		samplingTime(ta);
		this.code = code;
		initParameters();
	}

	/**
	 * Sets the code and re-initializes the GUI parameters.
	 */
	public void setMode(Code code) {
		this.code = code;
		initParameters();
	}

	/**
	 * Signal is a sequence of values from the selected code
	 */
	@Override
	public Signal getSignal() {
		// Outputs one coefficient per call, so one code period takes code length calls, e.g. 4 for
		// Code_Length4.
		return getOutput(code.getCoefficients());
	}

	/**
	 * Return the value at the current index and increment index.
	 */
	private DigitalSignal getOutput(int[] sequence) {
		DigitalSignal out = new DigitalSignal(0);
		// Checked before each read, not after the increment, so t stays in range when a shorter
		// code is selected.
		if (t >= sequence.length)
			t = 0;
		out.setDigitalValue(sequence[t++]);
		return out;
	}

	/**
	 * Init the GUI parameters with concrete code objects.
	 */
	private void initParameters() {
		addSelectParameter("Code", code, code.values(), "CODE");
	}

	@Override
	public void notifySourcePropertyChanged() {
		SelectParameter sp = getMainParameters().getSelectParameter("CODE");
		// Only the code changes; t keeps its position, so the new code may start mid-sequence.
		code = (Code) sp.getValue();
	}

	@Override
	public String toString() {
		String ret = super.toString() + " : Mode " + code;
		return ret;
	}

	// current index
	private int t;
	// currently selected code
	private Code code;
}
