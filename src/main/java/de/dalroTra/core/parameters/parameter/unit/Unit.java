/*
 * A unit symbol built from a base unit and a metric prefix. trim picks the prefix and its factor
 * from a magnitude, and toString joins prefix and base unit.
 */
package de.dalroTra.core.parameters.parameter.unit;

public class Unit implements Cloneable {

	private String baseUnit;
	private String prefix = "";
	/**
	 * Stays 0 until trim runs, because only trim can set it.
	 */
	private double prefixFaktor;

	public String getBaseUnit() {
		return baseUnit;
	}

	public void setBaseUnit(String baseUnit) {
		this.baseUnit = baseUnit;
	}	
	
	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}	
	
	public double getPrefixFaktor() {
		return prefixFaktor;
	}

	private void setPrefixFaktor(double prefixFaktor) {
		this.prefixFaktor = prefixFaktor;
	}

	@Override
	public String toString() {
		return prefix + baseUnit;
	}

	/**
	 * The thresholds scale with unitPrefixFaktor. With absolute 0.0047 and factor 1, the first
	 * test that passes is >= 1e-3, giving "m" and 1e-3. Values below every threshold, including 0,
	 * get no prefix and factor 1.
	 */
	public void trim(double absolute, double unitPrefixFaktor) {
		if (absolute >= 1e9 * unitPrefixFaktor) {
			setPrefix("G");
			setPrefixFaktor(1e9);
		} else if (absolute >= 1e6 * unitPrefixFaktor) {
			setPrefix("M");
			setPrefixFaktor(1e6);
		} else if (absolute >= 1e3 * unitPrefixFaktor) {
			setPrefix("k");
			setPrefixFaktor(1e3);
		} else if (absolute >= 1 * unitPrefixFaktor) {
			setPrefix("");
			setPrefixFaktor(1);
		} else if (absolute >= 1e-3 * unitPrefixFaktor) {
			setPrefix("m");
			setPrefixFaktor(1e-3);
		} else if (absolute >= 1e-6 * unitPrefixFaktor) {
			setPrefix("\u00B5");
			setPrefixFaktor(1e-6);
		} else if (absolute >= 1e-9 * unitPrefixFaktor) {
			setPrefix("n");
			setPrefixFaktor(1e-9);
		} else if (absolute >= 1e-15 * unitPrefixFaktor) {
			setPrefix("p");
			setPrefixFaktor(1e-12);
		} else {
			setPrefix("");
			setPrefixFaktor(1);
		}
	}

	/**
	 * A field-by-field copy that shares the String references, which cannot change.
	 */
	@Override public Unit clone() {
		try {
			return (Unit) super.clone();
		} catch (CloneNotSupportedException e) { throw new AssertionError(); }
	}

}
