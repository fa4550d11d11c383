/*
 * Supplies the digital scope's default time per division: the first request stores
 * MeterAdjuster.getNext1Value(tBit) in the shared timeDiv, later ones reuse it until reset.
 */
package de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter;

import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;

public class DigitalOsciTimeDivDefaultSetter extends  OsciTimeDivDefaultSetter {
	
	public static double getTimeDiv4DigitalOsci(double tBit) {
		
		if (!timeDiv.isSet()) setTimeDivFromTbit(tBit);
		
		return timeDiv.getTimeDiv();
	}

	private static void setTimeDivFromTbit(double tBit) {
		timeDiv.setTimeDiv(MeterAdjuster.getNext1Value(tBit));
	}

}
