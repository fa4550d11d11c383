/*
 * Defines all four length-2 codes. Writing the index in binary gives the chips, a 0 bit as -1 and
 * a 1 bit as 1; CODE_2 is binary 10, giving 1, -1.
 */
package de.dalroTra.wiring.cdma.coder.codes;

/**
 * Codes of length 2
 */
public class Code_Length2 extends Code {

	public static final Code_Length2 CODE_0 = new Code_Length2("0: -1, -1",  new int[]{  -1, -1 });
	public static final Code_Length2 CODE_1 = new Code_Length2("1: -1,  1",  new int[]{  -1,  1 });
	public static final Code_Length2 CODE_2 = new Code_Length2("2:  1, -1",  new int[]{   1, -1 });
	public static final Code_Length2 CODE_3 = new Code_Length2("3:  1,  1",  new int[]{   1,  1 });
	
	private Code_Length2(String name, int[] coefficients) {
		super(name, coefficients);
	}

	@Override
	public Object[] values() {
		return new Code_Length2[]{CODE_0, CODE_1, CODE_2, CODE_3};
	}

}
