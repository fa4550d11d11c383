/*
 * Defines the two length-1 codes, a single chip of -1 or 1; values returns both, in index order,
 * for the code selection.
 */
package de.dalroTra.wiring.cdma.coder.codes;

/**
 * Codes of length 1
 */
public class Code_Length1 extends Code {

	public static final Code_Length1 CODE_0 = new Code_Length1("0: -1",  new int[]{  -1 });
	public static final Code_Length1 CODE_1 = new Code_Length1("1:  1",  new int[]{   1 });
	
	private Code_Length1(String name, int[] coefficients) {
		super(name, coefficients);
	}

	@Override
	public Object[] values() {
		return new Code_Length1[]{CODE_0, CODE_1};
	}

}
