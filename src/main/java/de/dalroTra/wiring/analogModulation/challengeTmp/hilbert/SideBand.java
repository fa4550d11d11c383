/*
 * Supplies the sign factor for the Hilbert taps, +1 for USB and -1 for LSB, and shows the
 * constructor's label through toString.
 */
package de.dalroTra.wiring.analogModulation.challengeTmp.hilbert;

public enum SideBand {
    USB("Upper side band") {
		@Override
		double getUsbOrLsbFactor() {			return 1;			}     		
    },
	
	LSB("LowerSideBand") {
		@Override
		double getUsbOrLsbFactor() {			return -1;			}
		
	};
	

	private String name;

	SideBand(String name) {		
		this.name = name;
	}
	
    public String toString() {
    	return name;    	
    }
    
    abstract double getUsbOrLsbFactor();	
}
