/*
 * Supplies the analog scope's default time per division, computed on first request and cached in
 * the shared timeDiv until reset. It is taken from ConfigModel.digitalScope's time/div, or else
 * derived from ta.
 */
package de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter;

import de.dalroTra.config.ConfigModel;
import de.dalroTra.signalAlgorithms.meterAdjauster.MeterAdjuster;

public class AnalogOsciTimeDivDefaultSetter extends OsciTimeDivDefaultSetter {
	
	public static double getTimeDiv4Osci(double ta) {
		
		if (!timeDiv.isSet()) setTimeDiv4Osci(ta);
		
		return timeDiv.getTimeDiv();
	}

	private static void setTimeDiv4Osci(double ta) {
		try {
			tryTakeTimeDivFromDigitalOsci();
		} catch (NullPointerException e) {
			setTimeDivFromTa(ta);
		}
	}

	private static void tryTakeTimeDivFromDigitalOsci() {
		timeDiv.setTimeDiv(ConfigModel.digitalScope.getParameters().getTimeDiv());
	}

	private static void setTimeDivFromTa(double ta) {
		timeDiv.setTimeDiv(MeterAdjuster.getNext1Value(99*ta));
	}
}
