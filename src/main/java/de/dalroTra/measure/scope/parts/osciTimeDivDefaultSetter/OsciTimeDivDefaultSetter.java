/*
 * Holds the time/div store shared by both setters; reset replaces it, forcing recomputation.
 */
package de.dalroTra.measure.scope.parts.osciTimeDivDefaultSetter;

/**
 * 
 * Defaults time/div for oscilloscope.
 */
public class OsciTimeDivDefaultSetter {
	
	public static TimeDiv timeDiv=new TimeDiv();

	public static void reset() {
		timeDiv=new TimeDiv();
	}
	
}
