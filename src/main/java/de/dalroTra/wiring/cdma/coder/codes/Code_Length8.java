/*
 * Defines two length-8 codes. CODE_0 is eight chips of 1, and CODE_1 is four chips of 1 followed
 * by four of -1; values returns both for the code selection.
 */
package de.dalroTra.wiring.cdma.coder.codes;

/**
 * Codes of length 8.
 */
public class Code_Length8 extends Code {

	public static final Code_Length8 CODE_0 = 	new Code_Length8 ("0: 1, 1, 1, 1, 1, 1, 1, 1", new int[]{   1,  1,  1,  1,  1,  1,  1,  1   });
	public static final Code_Length8 CODE_1 = 	new Code_Length8 ("1: 1, 1, 1, 1,-1,-1,-1,-1", new int[]{   1,  1,  1,  1,  -1, -1, -1, -1 });
	
	private Code_Length8(String name, int[] coefficients) {
		super(name, coefficients);
	}

	@Override
	public Object[] values() {
		return new Code_Length8[]{
				CODE_0, CODE_1
		};
	}

}
