/*
 * Three luminance display modes, each printing its readable label instead of the constant name.
 */
package de.dalroTra.measure.scope.parameter.property;

public enum LuminicanceOption {
	OSCI("Single Beam"),
	LUMINICENCE("Luminescence"),
	EYE_PATTERN("Eye pattern");

	private String name;
	LuminicanceOption(String name) {
		this.name=name;
	}
	
	@Override
	public String toString() {
		return name;
	}

}
