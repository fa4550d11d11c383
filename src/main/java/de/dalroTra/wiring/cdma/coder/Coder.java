/*
 * Runs the data sequence through a digital FIR filter whose coefficients are the chips of a code.
 * The Code passed in sets the first coefficients and fills a "CODE" select list with every code of
 * its kind.
 */
package de.dalroTra.wiring.cdma.coder;

import de.dalroTra.core.parameters.parameter.SelectParameter;
import de.dalroTra.system.siso.fir.DigitalFIR;
import de.dalroTra.wiring.cdma.coder.codes.Code;

/**
 * Spreads the data sequence with the coefficients of the selected code.
 */
public class Coder extends DigitalFIR {

	public Coder(String name, Code code) {
		name(name);
		setCoefficients(code.getCoefficients());
		initParams(code);
	}

	private void initParams(Code code) {
		addSelectParameter("Code", code, code.values(), "CODE");
	}

	@Override
	public void notifyPropertyChanged() {
		SelectParameter sp = getMainParameters().getSelectParameter("CODE");
		Code code = (Code) sp.getValue();
		// Runs after the selection changes and reloads the coefficients from the chosen code, so
		// the filter length follows that code's length.
		setCoefficients(code.getCoefficients());
	}

}
