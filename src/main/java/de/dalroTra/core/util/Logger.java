package de.dalroTra.core.util;

import de.dalroTra.core.signal.Signal;

/**
 * Writes messages to the console: info and debug go to standard output, warnings and errors to
 * standard error, and exceptions also print their stack trace. The varargs debug overloads list
 * numbers or signals one per line under a label.
 */
public class Logger {


	public static void error(Exception e) {
		e.printStackTrace();
	}
	
	public static void info(String message) {
		System.out.println(message);
	}

	public static void warning(String message) {
		System.err.println(message);
	}	

	/**
	 * Calls toString on incident, so incident must not be null.
	 */
	public static void error(Object incident, String message) {
		System.err.println(incident.toString() + ": " + message);		
	}
	
	public static void error(Object incident, Exception e) {
		System.err.println(incident.toString() + ": " + e.getMessage());
		e.printStackTrace();
	}
	
	
	public static void debug(String message) {
		System.out.println(message);
	}

	/**
	 * Layout debugging messages
	 */
	public static void debugLayout(String message) {
	    System.out.println(message);
	}

	public static void debug(String label, double... coefficients) {
		debug(label+":\n" + toString(coefficients));
	}
	
	public static void debug(String label, Signal... signal) {
		debug(label+":\n" + toString(signal));
	}
	
	public static String toString(double[] coefficients) {
		String result = "";
		for (double coefficient : coefficients)
			result = result + coefficient + "\n";
		return result;
	}
	
	public static String toString(Signal[] signals) {
		String result = "";
		for (Signal signal : signals)
			result = result + signal.toString(5) + "\n";
		return result;
	}
}
