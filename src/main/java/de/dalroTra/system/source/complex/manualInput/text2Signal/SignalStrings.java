/*
 * Parses one text line that has already been split on single spaces into a real and an imaginary
 * part. Tokens that are empty, a lone space, or a lone "+" are skipped. The first remaining token
 * is the real part, and the next one, with i and j removed, is the imaginary part. The cursor i is
 * shared, so trim/initReal/trim/initImaginary must run in that order. Parts that are absent stay
 * 0.
 */
package de.dalroTra.system.source.complex.manualInput.text2Signal;

public class SignalStrings {
	String[] signalStrings;
	int i = 0;
	double real = 0;
	double imaginary = 0;
	
	
	public SignalStrings(String[] signalStrings) {
		this.signalStrings = signalStrings;
		init();
	}

	private void init() {
		trim();
		initReal();	
		trim();
		initImaginary();
	}

	private void trim() {
		// Example: " 1,000 +0,000i" splits to ["", "1,000", "+0,000i"]; "" is skipped, real
		// becomes 1.0, and "+0,000i" is not void because only an exact "+" is, so it becomes the
		// imaginary part 0.0.
		while (i < signalStrings.length && isVoid(signalStrings[i])) {
			i++;
		}
	}

	private boolean isVoid(String signalPart) {
		if ("".equals(signalPart) || " ".equals(signalPart) || "+".equals(signalPart)) {
			return true;
		}
		return false;
	}

	private String removeI(String imaginaryStr) {
		imaginaryStr = imaginaryStr.replace("i", "");
		imaginaryStr = imaginaryStr.replace("j", "");
		return imaginaryStr;
	}

	private double getValue(String signalString) {
		// A comma is read as a decimal point, so "1,000" is 1.0; non-numeric text throws
		// NumberFormatException, which Text2SignalConverter catches.
		double value = new Double(signalString.replace(',','.'));
		return value;
	}


	public void initReal() {
		if (i < signalStrings.length) {
			real = getValue(signalStrings[i++]);
		}
	}

	private void initImaginary() {
		if (i < signalStrings.length) {
			String imaginaryStr = removeI(signalStrings[i]);
			imaginary= getValue(imaginaryStr);
		}
	}

	public double getReal() {
		return real;
	}

	public double getImaginary() {
		return imaginary;
	}


}
