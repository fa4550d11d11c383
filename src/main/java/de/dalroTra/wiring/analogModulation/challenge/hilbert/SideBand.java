/*
 * Side band choice for the Hilbert filter: each constant gives a tap sign, +1 or -1, and a label
 * returned by toString.
 */
package de.dalroTra.wiring.analogModulation.challenge.hilbert;

public enum SideBand {

	USB("Upper side band") {
		@Override
		double getUsbOrLsbFactor() { return 1; }
	},

	LSB("LowerSideBand") {
		@Override
		double getUsbOrLsbFactor() { return -1; }
	};

	private String name;

	@Override
	public String toString() {
		return name;
	}

	abstract double getUsbOrLsbFactor();

	SideBand(String name) {
		this.name = name;
	}
}
