package de.dalroTra.wiring.cdma.coder.codes;

/**
 * Base class of the selectable spreading codes.
 */
public abstract class Code {

	/**
	 * The name is shown in the code selection.
	 */
	protected Code(String name, int[] coefficients) {
		this.name = name;
		// The array is stored, not copied, so writes through getCoefficients change this code for
		// every later reader.
		this.coefficients = coefficients;
	}

	/**
	 * Returns all codes of this kind for the selection.
	 */
	public abstract Object[] values();

	public int[] getCoefficients() {
		return coefficients;
	}
	
	public int getCodeLength() {
		return coefficients.length;
	}
	
	@Override
	public String toString() {
		return name;
	}

	private String name;
	private final int[] coefficients;

}
